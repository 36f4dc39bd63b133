// Stand-in for com.tealium:library 5.x (not served): told when the library's tag management web view has loaded (or not).
package com.tealium.internal.listeners;

import android.webkit.WebView;

public interface WebViewLoadedListener {
    void onWebViewLoad(WebView webView, boolean isLoaded);
}
