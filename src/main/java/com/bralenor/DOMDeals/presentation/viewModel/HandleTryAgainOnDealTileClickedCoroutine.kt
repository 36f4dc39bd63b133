/*
 * Repeats the work that a deal tile retry needs, using the deeplink code, product codes and
 * selected deal fixed at construction.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domdeals.presentation.viewModel.DealsViewModel.SelectableDeal

class HandleTryAgainOnDealTileClickedCoroutine(
    private val deeplinkDealCode: String?,
    private val productCodes: List<String>,
    private val viewModel: DealsViewModel,
    private val selectedDeal: SelectableDeal?
) {
    suspend fun run() {
        // A deeplink code with no product codes is only validated, and nothing else runs.
        if (deeplinkDealCode != null && productCodes.isEmpty()) {
            viewModel.validateDeeplinkDealCode(deeplinkDealCode)
            return
        }
        // Otherwise any deeplink is fulfilled first. Then the selected deal is advanced, or the
        // deals list is fetched when there is no selected deal.
        deeplinkDealCode?.let { viewModel.handleFulfilledDealDeeplink(it, productCodes) }
        selectedDeal?.let { deal ->
            viewModel.validateDealNextStep(deal)
        } ?: viewModel.fetchDealsList()
    }
}
