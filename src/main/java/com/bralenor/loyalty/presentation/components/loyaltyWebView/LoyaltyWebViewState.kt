/*
 * Carries the URL the web view loads, plus loading and error flags read only initially.
 */
package com.bralenor.loyalty.presentation.components.loyaltyWebView

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyWebViewState(
    val url: String,
    val isLoading: Boolean = false,
    val wasErrorCalled: Boolean = false
)
