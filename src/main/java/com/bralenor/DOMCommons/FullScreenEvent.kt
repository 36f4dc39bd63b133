/*
 * Defines a closed set of events for a full-screen flow: two data classes carry close and redirect
 * results, and six data objects each carry no data and ask to reset one flag.
 */
package com.bralenor.domcommons

sealed class FullScreenEvent {

    /**
     * Both missing flags are nullable but default to false, while shouldFetchNewData has no
     * default and must always be passed.
     */
    data class CloseFullScreenFlow(
        val successfullyClosed: Boolean,
        val isMissingProducts: Boolean? = false,
        val callbackMessage: String? = null,
        val isMissingDeals: Boolean? = false,
        val shouldFetchNewData: Boolean,
    ) : FullScreenEvent()

    data class RedirectToScreenResponse(
        val routeName: String?,
        val screenName: String?,
        val redirectToScreen: Boolean = false,
    ) : FullScreenEvent()

    data object ResetShouldFetchNewDataResponse : FullScreenEvent()
    data object ResetIsMissingDealsResponse : FullScreenEvent()
    data object ResetIsMissingProductsResponse : FullScreenEvent()
    data object ResetRedirectToCartResponse : FullScreenEvent()
    data object ResetSuccessfullyClosedResponse : FullScreenEvent()
    data object ResetRedirectToScreenResponse : FullScreenEvent()

}
