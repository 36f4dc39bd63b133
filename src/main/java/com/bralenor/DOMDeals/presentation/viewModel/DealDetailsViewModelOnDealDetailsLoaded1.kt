/*
 * Handles a deal-details load result: a null result goes to the fetch-error handler and stops,
 * otherwise validation checks run before the success content update.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domdeals.domain.model.DealDetails

@Suppress("LongMethod", "ReturnCount")
private suspend fun DealDetailsViewModel.onDealDetailsLoaded1(
    dealDetails: DealDetails?,
    isFromDeeplink: Boolean,
) {
    val details = dealDetails ?: run {
        processFetchDealDetailsError()
        return
    }
    // Set first because the next call receives dealCode.
    dealCode = details.code
    validateWholeCartDealFromDeeplink(details, dealCode, isFromDeeplink)
    validateDealSlotRedirect(details)
    updateContentUIModelSuccess(details)
}
