// Stand-in for com.tealium:library 5.x (not served): told when the library's tag management web view is created.
package com.tealium.internal.listeners;

import android.webkit.WebView;

public interface WebViewCreatedListener {
    void onWebViewCreated(WebView webView);
}
