package com.bralenor.loyalty.presentation.data

/**
 * Navigation and UI callbacks for loyalty screens. Only onOpenCart has a default, a no-op, so
 * omitting it silently ignores cart taps.
 */
data class LoyaltyViewAction(
    val openExternalDealDetails: (String) -> Unit,
    val openProduct: (String) -> Unit,
    val onOpenCart: () -> Unit = {},
    val openMenu: () -> Unit,
    val openDeals: () -> Unit,
    val showToast: (String) -> Unit,
    val openMenuWithCallbackMessage: (String) -> Unit,
    val openWebView: (String, String, Boolean) -> Unit,
    val openBrowser: (String) -> Unit
)
