/*
 * On refresh, a null result is ignored so the current content stays; otherwise success content is
 * updated.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domdeals.domain.model.DealDetails

@Suppress("ReturnCount")
private suspend fun DealDetailsViewModel.onRefreshDealDetails31(dealDetails: DealDetails?) {
    val details = dealDetails ?: return
    updateContentUIModelSuccess(details)
}
