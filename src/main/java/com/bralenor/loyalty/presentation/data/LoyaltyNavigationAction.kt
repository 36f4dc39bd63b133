/*
 * Bundles navigation callbacks, each defaulting to a no-op, so callers supply only the ones they
 * need.
 */
package com.bralenor.loyalty.presentation.data

/**
 * openWebView takes a title, a business type and a boolean.
 */
data class LoyaltyNavigationAction(
    val openExternalDealDetails: (bogoItemId: String) -> Unit = {},
    val openMenu: () -> Unit = {},
    val openDeals: () -> Unit = {},
    val openCart: () -> Unit = {},
    val openWebView: (
        title: String,
        businessType: String,
        openWebView: Boolean) -> Unit = { _, _, _ -> },
)
