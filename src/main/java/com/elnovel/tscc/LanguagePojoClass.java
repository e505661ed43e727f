package com.elnovel.tscc;

/**
 * One row of the language spinner: the id that selects the texts, the title and the flag icon.
 */
public class LanguagePojoClass {

    /**
     * The icon is a drawable resource id, and all three fields are final, so a row never changes
     * after it is built.
     */
    private final String id;
    private final String title;
    private final int icon;

    public LanguagePojoClass(String id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
