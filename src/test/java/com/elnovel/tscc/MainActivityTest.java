/*
 * Chains the two screens: it clicks chat on a launched home screen and feeds the intent that click
 * started into MainActivity. It then checks that the web view loaded Config.base_url followed by
 * the key "chat".
 */
package com.elnovel.tscc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheSectionPageThatTheHomeScreenAsksFor() {
        HomePageActivity home = HomePageActivityTest.launch();
        home.chatButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The web view is the first child of the content frame because MainActivity passes it
        // straight to setContentView.
        MediaWebView webView = (MediaWebView) content.getChildAt(0);
        assertEquals(Config.base_url + "chat", shadowOf(webView).getLastLoadedUrl());
    }
}
