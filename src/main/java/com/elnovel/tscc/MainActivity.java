package com.elnovel.tscc;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the section page named by the extra "key" that HomePageActivity sends.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaWebView webView = new MediaWebView(this);
        setContentView(webView);

        // Pages stay inside the app and run their scripts.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The key is appended to the base URL as it is, with no separator. If the "key" extra is
        // missing, Java string concatenation appends the text "null".
        webView.loadUrl(Config.base_url + getIntent().getStringExtra("key"));
    }
}
