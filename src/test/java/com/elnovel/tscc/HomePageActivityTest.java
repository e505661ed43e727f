/*
 * Tests the home screen under Robolectric. Each test starts it through the package's launcher
 * intent, then drives it with spinner selections, clicks and direct adapter calls. It then reads
 * back the labels, the spinner rows and the intents the screen starts. The language tests compare
 * all seven labels, in one fixed order, against whole expected lists, so adding or reordering a
 * label means changing texts() and every list together.
 */
package com.elnovel.tscc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    private HomePageActivity activity;

    /** Starts the activity that the manifest's launcher entry names, as a device does. */
    static HomePageActivity launch() {
        // The activity is resolved from the package manager rather than named directly, so the
        // assert also checks that the manifest's launcher entry points at HomePageActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elnovel.tscc");
        assertEquals(HomePageActivity.class.getName(), launch.getComponent().getClassName());
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, launch).setup().get();
        // Idling runs the tasks posted to the main looper during setup() before any test reads the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Before
    public void setUp() {
        activity = launch();
    }

    /**
     * The order here must match ENGLISH and both lists in choosingALanguageSwitchesAllTexts:
     * title, system, chat, album, call, open website, privacy policy.
     */
    private List<String> texts() {
        return Arrays.asList(activity.titleTextView.getText().toString(), activity.systemTextView.getText().toString(),
                activity.chatTextView.getText().toString(), activity.albumTextView.getText().toString(),
                activity.callTextView.getText().toString(), activity.openTextView.getText().toString(),
                activity.privacyPolicyTextView.getText().toString());
    }

    private static final List<String> ENGLISH = Arrays.asList("NOVA ACADEMY APP", "SYSTEM", "CHAT", "ALBUM", "CALL",
            "OPEN WEBSITE", "PRIVACY POLICY");

    private void select(int position) {
        activity.spinner.setSelection(position);
        // Idling lets any callback the selection posts run before the caller reads the labels.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRow(View row, String title, int icon) {
        assertEquals(title, ((TextView) row.findViewById(R.id.titleView)).getText().toString());
        ImageView image = row.findViewById(R.id.icon);
        // A drawable carries no resource id of its own, so the icon is checked against the id
        // Robolectric recorded when the drawable was created.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void opensInEnglish() {
        assertEquals(0, activity.spinner.getSelectedItemPosition());
        assertEquals(ENGLISH, texts());
    }

    @Test
    public void spinnerListsTheThreeLanguagesWithTheirIcons() {
        SpinnerAdapter adapter = activity.spinner.getAdapter();
        String[] titles = {"English", "کوردی", "عربي"};
        int[] icons = {R.drawable.british, R.drawable.kurdish, R.drawable.arabic};
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < 3; i++) {
            // The closed view and the drop-down row are checked at every position, so a mismatch
            // in either one fails.
            assertRow(adapter.getView(i, null, activity.spinner), titles[i], icons[i]);
            assertRow(adapter.getDropDownView(i, null, activity.spinner), titles[i], icons[i]);
        }
    }

    @Test
    public void choosingALanguageSwitchesAllTexts() {
        select(1);
        assertEquals(Arrays.asList("ئەپی ئەکادیمیای نۆڤا", "سیستەم", "چات", "ئەلبوم", "پەیوەندی", "کردنەوەی وێبسایت",
                "مەرج و ڕێنماییەکان"), texts());
        select(2);
        assertEquals(Arrays.asList("تطبيق أكاديمية نوفا", "النظام", "محادثة", "الألبوم", "اتصل", "افتح الموقع",
                "سياسة الخصوصية"), texts());
        // Going back to 0 after 2 shows that English is restored rather than the last language
        // being kept.
        select(0);
        assertEquals(ENGLISH, texts());
    }

    @Test
    public void sectionButtonsStartMainActivityWithTheirKey() {
        View[] views = {activity.systemButton, activity.chatButton, activity.albumButton, activity.openWebsiteButton,
                activity.privacyPolicyTextView};
        // Keys pair with the views by index, and the privacy policy text view is clicked like a
        // button.
        String[] keys = {"system", "chat", "album", "open_site", "privacy"};
        for (int i = 0; i < views.length; i++) {
            views[i].performClick();
            // Reading the next started activity takes it off the queue, so each pass sees only the
            // intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(keys[i], started.getStringExtra("key"));
        }
    }

    @Test
    public void callOpensTheDialer() {
        activity.callButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel", started.getData().getScheme());
        assertEquals("+10005550100", started.getData().getSchemeSpecificPart());
        // Null here shows that the click started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void viewWithoutABranchStartsNothing() {
        // The title view is passed straight to the handler, and no activity is expected to start
        // from it.
        activity.onClick(activity.titleTextView);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adapterRefillsARowItMadeBefore() {
        View row = activity.customArrayAdapter.getView(0, null, activity.spinner);
        // Row 0 is passed back as the convertView for position 2, so the same object must come
        // back, refilled with the Arabic title and R.drawable.arabic.
        assertSame(row, activity.customArrayAdapter.getView(2, row, activity.spinner));
        assertRow(row, "عربي", R.drawable.arabic);
    }
}
