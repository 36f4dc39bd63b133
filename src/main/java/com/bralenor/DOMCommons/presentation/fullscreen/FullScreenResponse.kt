/*
 * Holds the outcome flags for a full-screen flow; every field has a default, so callers set only
 * what applies, and some FullScreenState entries preset one redirect flag.
 */
package com.bralenor.domcommons.presentation.fullscreen

/**
 * Some Boolean fields are nullable, so null must be handled apart from false; isMissingCoupons
 * defaults to null.
 */
data class FullScreenResponse(
    val successfullyClosed: Boolean = false,
    val redirectToMENUCategoryList: Boolean = false,
    val redirectToCart: Boolean = false,
    val isMissingProducts: Boolean? = false,
    val isMissingDeals: Boolean? = false,
    val callbackMessage: String? = null,
    val shouldFetchNewData: Boolean = false,
    val routeName: String? = null,
    val screenName: String? = null,
    val redirectToScreen: Boolean = false,
    val navigateToPDP: NavigateToPDPArgs? = null, // For redirecting to product details
    val serviceMethodOnBackClosed: Boolean? = false,
    val redirectToDealsList: Boolean = false,
    val shouldRedirectToCart: Boolean? = false,
    val isMissingCoupons: Boolean? = null,
)
