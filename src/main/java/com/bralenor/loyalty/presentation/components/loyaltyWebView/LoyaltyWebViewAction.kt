/*
 * Groups the WebView lifecycle callbacks a loyalty web view host can supply, mostly with no-op
 * defaults.
 */
package com.bralenor.loyalty.presentation.components.loyaltyWebView

import android.webkit.WebView
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * A custom onDispose replaces the default destroy call, so it must destroy the WebView itself.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyWebViewAction(
    val onPageStarted: (String) -> Unit = {},
    val onPageFinished: (String) -> Unit = {},
    val shouldOverrideUrlLoading: (String) -> Boolean = { false },
    val onWebViewCreated: (WebView) -> Unit = {},
    val onDispose: (WebView) -> Unit = { it.destroy() },
    val onReceivedError: () -> Unit = {}
)
