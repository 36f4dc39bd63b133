/*
 * Holds a full-screen flow's outcome as one immutable value; every field has a default, so
 * FullScreenResponse() is the cleared state and copy makes changed ones.
 */
package com.bralenor.domcommons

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
)
