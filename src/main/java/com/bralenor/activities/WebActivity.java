/*
 * Shows a single URL, passed through an intent extra, in a WebView under its own toolbar.
 * openActivity builds the intent. onCreate wires up the back-press callback, the toolbar, a
 * swipe-refresh spinner that shows until the first page reaches full progress, and clients that
 * keep every link inside the WebView. Back presses walk the WebView history first and fall through
 * to the default back handling only once that history is empty.
 */
package com.bralenor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralenor.R;

public class WebActivity extends AppCompatActivity {

    private static final String URL_EXTRA = "URL_EXTRA";
    private WebView mWebView;
    private SwipeRefreshLayout mRefreshLayout;
    private OnBackPressedCallback mOnBackPressedCallBack;

    public static void openActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(URL_EXTRA, url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Enabled from the start so that back presses go to the WebView history first.
        mOnBackPressedCallBack = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleOnBackPress();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallBack);
        setSupportActionBar(findViewById(R.id.web_toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setUpSwipeToRefreshView();
        // The spinner is shown before loading starts and is cleared by the progress callback
        // below.
        mRefreshLayout.setRefreshing(true);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(getIntent().getStringExtra(URL_EXTRA));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only full progress stops the spinner, and swiping is disabled at the same point,
                // so pull-to-refresh does nothing after the first complete load.
                if (newProgress == 100) {
                    mRefreshLayout.setRefreshing(false);
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    private void handleOnBackPress() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // Disabling the callback first stops the re-dispatch below from calling back into this
            // method, so the dispatcher falls through to the next handler or the default finish.
            mOnBackPressedCallBack.setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private void setUpSwipeToRefreshView() {
        mRefreshLayout = findViewById(R.id.web_swipe_refresh);
        mRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this, R.color.refresh_swipe_circle),
                                            androidx.core.content.ContextCompat.getColor(this, R.color.refresh_swipe_background));
        mRefreshLayout.setProgressViewOffset(false,
                                             getResources().getDimensionPixelSize(R.dimen.swipe_refresh_start_offset),
                                             getResources().getDimensionPixelSize(R.dimen.swipe_refresh_end_offset));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes the screen directly and skips the WebView history.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
