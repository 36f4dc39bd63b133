/*
 * Removes a product instance from the deal through the use case and maps the result: true calls
 * processProductRemoved with the message, while false or an error calls the removal-failure
 * handler.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState

@Suppress("LongMethod")
private suspend fun DealDetailsViewModel.removeDeal1(
    productInstanceId: String,
    message: String,
) {
    val result = removeItemFromDealUseCase.execute(productInstanceId)
    result.toPresentationState(
        { success ->
            if (success) {
                processProductRemoved(message)
            } else {
                processProductRemovingFail()
            }
        },
        { processProductRemovingFail() },
    )
}
