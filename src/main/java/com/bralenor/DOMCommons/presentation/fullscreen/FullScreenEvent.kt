/*
 * Defines a sealed set of events for a full-screen flow. Data classes carry the outcome of closing
 * the flow or a redirect target, and payload-free data objects each name one response to reset, so
 * a `when` over the type can be exhaustive.
 */
package com.bralenor.domcommons.presentation.fullscreen

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class FullScreenEvent {
    /**
     * `successfullyClosed` and `shouldFetchNewData` have no defaults and must always be passed.
     * The nullable flags default to false, so null is a separate third value.
     */
    data class CloseFullScreenFlow(
        val successfullyClosed: Boolean,
        val isMissingProducts: Boolean? = false,
        val callbackMessage: String? = null,
        val isMissingDeals: Boolean? = false,
        val shouldFetchNewData: Boolean,
        val serviceMethodOnBackClosed:Boolean?=false,
        val shouldRedirectToCart:Boolean?=false,
    ) : FullScreenEvent()

    /**
     * Both names are nullable and required, while `redirectToScreen` defaults to false.
     */
    data class RedirectToScreenResponse(
        val routeName: String?,
        val screenName: String?,
        val redirectToScreen: Boolean = false
    ) : FullScreenEvent()

    /**
     * Data objects are singletons with a readable `toString`.
     */
    data object ResetSuccessfullyClosedResponse : FullScreenEvent()

    data object ResetServiceMethodOnBackClosed : FullScreenEvent()

    data object ResetIsMissingProductsResponse : FullScreenEvent()

    data object ResetIsMissingDealsResponse : FullScreenEvent()

    data object ResetShouldFetchNewDataResponse : FullScreenEvent()

    data object ResetRedirectToScreenResponse : FullScreenEvent()

    data object ResetRedirectToCartResponse : FullScreenEvent()

    data object ResetRedirectToDealsResponse : FullScreenEvent()

    /**
     * `dealCode` defaults to null when omitted.
     */
    data class ClearDraftDeal(val dealCode: String? = null) : FullScreenEvent()

    data object ClearResponse : FullScreenEvent()
}
