/*
 * Groups web view callbacks with defaults: all do nothing except shouldOverrideUrlLoading, which
 * returns false, and onDispose, which destroys the WebView.
 */
package com.bralenor.domsettings.presentation.view.webView

import android.webkit.WebView

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DOMWebViewAction(
    val onPageStarted: (url: String) -> Unit = {},
    val onPageFinished: (url: String) -> Unit = {},
    val shouldOverrideUrlLoading: (url: String) -> Boolean = { false },
    val onWebViewCreated: (webView: WebView) -> Unit = {},
    val onDispose: (webView: WebView) -> Unit = { it.destroy() },
    val onReceivedError: () -> Unit = {}
)
