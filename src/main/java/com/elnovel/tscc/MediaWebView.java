/*
 * Keeps the base WebView acting as if its window is shown. The constructors only forward to
 * WebView, and the one override filters window visibility changes before the base class sees them.
 */
package com.elnovel.tscc;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MediaWebView extends WebView {
    public MediaWebView(Context context) {
        super(context);
    }

    public MediaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Ignores GONE and reports every other state as VISIBLE, so media keeps playing
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // For GONE, super is not called at all, so the base class keeps whatever state the last
        // non-GONE change gave it.
        if (visibility != GONE)
            super.onWindowVisibilityChanged(VISIBLE);
    }
}
