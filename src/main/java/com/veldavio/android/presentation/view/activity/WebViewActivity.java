/*
 * Opens a web page inside the app. createIntent packs a title and an address into the intent, and
 * onCreate reads both back to title the toolbar and load the page. Because a plain WebViewClient
 * is set, links tapped in the page load in the same view instead of being handed to another app.
 * The toolbar's up arrow finishes the activity.
 */
package com.veldavio.android.presentation.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.veldavio.android.R;

/**
 * Shows one link in a web view under a toolbar with the given title.
 */
public class WebViewActivity extends AppCompatActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /**
     * Both extras are read back in onCreate under the same private keys; a null title or url is
     * stored as it is.
     */
    public static Intent createIntent(Activity activity, String title, String url) {
        return new Intent(activity, WebViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        // The title is set on the toolbar before it becomes the action bar, and
        // setSupportActionBar has to run before getSupportActionBar can return this toolbar's bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home, and it closes the page
        // instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
