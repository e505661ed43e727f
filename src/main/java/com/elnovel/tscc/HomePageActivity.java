/*
 * Drives the home screen: it shows a language spinner and six tappable views, and relabels the
 * screen in the chosen language. onCreate inflates the layout, then initView fills the view fields
 * and builds the three-entry language list and its adapter, then setListener registers the
 * activity as the click handler. A spinner selection rewrites the labels in place. Clicks either
 * open the dialer or start MainActivity with a "key" extra naming a section.
 */
package com.elnovel.tscc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class HomePageActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout systemButton, chatButton, albumButton, callButton, openWebsiteButton;
    Spinner spinner;
    CustomAdapter customArrayAdapter;
    ArrayList<LanguagePojoClass> languagePojoClasses;
    TextView systemTextView, chatTextView, callTextView, albumTextView, privacyPolicyTextView, openTextView,
            titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        // initView must run before setListener, because setListener dereferences the fields that
        // initView assigns; in the reverse order it would throw NullPointerException.
        initView();
        setListener();
    }

    private void setListener() {
        systemButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        openWebsiteButton.setOnClickListener(this);
        privacyPolicyTextView.setOnClickListener(this);
    }

    /**
     * Looks views up in the layout inflated by setContentView, so it must run after it; an id
     * absent from that layout leaves its field null.
     */
    private void initView() {
        systemButton = findViewById(R.id.systemButton);
        chatButton = findViewById(R.id.chatButton);
        albumButton = findViewById(R.id.albumButton);
        callButton = findViewById(R.id.callButton);
        openWebsiteButton = findViewById(R.id.openWebsiteButton);


        systemTextView = findViewById(R.id.systemTextView);
        chatTextView = findViewById(R.id.chatTextView);
        callTextView = findViewById(R.id.callTextView);
        albumTextView = findViewById(R.id.albumTextView);
        privacyPolicyTextView = findViewById(R.id.privacyPolicyTextView);
        openTextView = findViewById(R.id.openTextView);
        titleTextView = findViewById(R.id.titleTextView);


        // The ids "1" to "3" here must match the ids compared in the selection listener; an entry
        // with any other id would appear in the spinner but change no label.
        languagePojoClasses = new ArrayList<>();
        languagePojoClasses.add(new LanguagePojoClass("1", "English", R.drawable.british));
        languagePojoClasses.add(new LanguagePojoClass("2", "کوردی", R.drawable.kurdish));
        languagePojoClasses.add(new LanguagePojoClass("3", "عربي", R.drawable.arabic));

        // The adapter and the listener use the same list, so spinner position i is also index i of
        // languagePojoClasses.
        customArrayAdapter = new CustomAdapter(HomePageActivity.this, R.layout.custom_spinner_item, languagePojoClasses);
        spinner = findViewById(R.id.spinner);
        spinner.setAdapter(customArrayAdapter);

        // Switches the screen texts to the selected language
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapterView.getItemAtPosition(i) != null) {
                    // For example, picking the second row (i = 1) reads id "2" and applies the
                    // Kurdish labels; each branch sets the same seven views.
                    if (languagePojoClasses.get(i).getId().equals("1")) {
                        titleTextView.setText("NOVA ACADEMY APP");
                        systemTextView.setText("SYSTEM");
                        chatTextView.setText("CHAT");
                        callTextView.setText("CALL");
                        albumTextView.setText("ALBUM");
                        privacyPolicyTextView.setText("PRIVACY POLICY");
                        openTextView.setText("OPEN WEBSITE");
                    } else if (languagePojoClasses.get(i).getId().equals("2")) {
                        titleTextView.setText("ئەپی ئەکادیمیای نۆڤا");
                        systemTextView.setText("سیستەم");
                        chatTextView.setText("چات");
                        callTextView.setText("پەیوەندی");
                        albumTextView.setText("ئەلبوم");
                        privacyPolicyTextView.setText("مەرج و ڕێنماییەکان");
                        openTextView.setText("کردنەوەی وێبسایت");
                    } else if (languagePojoClasses.get(i).getId().equals("3")) {
                        titleTextView.setText("تطبيق أكاديمية نوفا");
                        systemTextView.setText("النظام");
                        chatTextView.setText("محادثة");
                        callTextView.setText("اتصل");
                        albumTextView.setText("الألبوم");
                        privacyPolicyTextView.setText("سياسة الخصوصية");
                        openTextView.setText("افتح الموقع");
                    }
                }
            }

            // With nothing selected, the labels keep whatever language was last applied.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // A click from any view not listed here does nothing.
        switch (view.getId()) {
            case R.id.systemButton:
                openSection("system");
                break;
            case R.id.chatButton:
                openSection("chat");
                break;
            case R.id.albumButton:
                openSection("album");
                break;
            case R.id.callButton:
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call,
                // so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+10005550100", null)));
                break;
            case R.id.openWebsiteButton:
                openSection("open_site");
                break;
            case R.id.privacyPolicyTextView:
                openSection("privacy");
                break;
        }
    }

    /**
     * Starts MainActivity with one string extra named "key". Any receiver must match both that
     * name and the exact section values, such as "open_site" or "privacy".
     */
    private void openSection(String key) {
        Intent intent = new Intent(getApplication(), MainActivity.class);
        intent.putExtra("key", key);
        startActivity(intent);
    }

    /**
     * Draws each language as an icon and title. getView and getDropDownView share one row builder,
     * so the closed spinner and its dropdown rows look the same.
     */
    public class CustomAdapter extends ArrayAdapter<LanguagePojoClass> {

        /**
         * Reassigned each time a new row is inflated; it holds no state between rows.
         */
        LayoutInflater inflater;

        public CustomAdapter(@NonNull Activity activity, int resource, @NonNull ArrayList<LanguagePojoClass> languages) {
            super(activity, resource, languages);

        }

        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            return rowview(convertView, position);
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return rowview(convertView, position);
        }

        /**
         * Reuses convertView when one is given and reads its cached holder from the tag. Otherwise
         * it inflates custom_spinner_item and stores a new holder with setTag. Any convertView
         * passed in must have been built here, or the cast of its tag fails.
         */
        private View rowview(View convertView, int position) {

            LanguagePojoClass rowItem = getItem(position);

            viewHolder holder;
            View rowview = convertView;
            if (rowview == null) {

                holder = new viewHolder();
                inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null root, the layout params declared on the item layout's root view are
                // not applied.
                rowview = inflater.inflate(R.layout.custom_spinner_item, null, false);

                holder.txtTitle = rowview.findViewById(R.id.titleView);
                holder.imageView = rowview.findViewById(R.id.icon);

                rowview.setTag(holder);
            } else {
                holder = (viewHolder) rowview.getTag();
            }
            // The icon and title are set on every call, reused rows included, so a recycled row
            // never keeps the previous language's icon or title.
            holder.imageView.setImageResource(rowItem.getIcon());
            holder.txtTitle.setText(rowItem.getTitle());

            return rowview;
        }

        /**
         * Caches the two child views so findViewById runs only once per inflated row, not on every
         * bind.
         */
        private class viewHolder {
            ImageView imageView;
            TextView txtTitle;

        }
    }
}
