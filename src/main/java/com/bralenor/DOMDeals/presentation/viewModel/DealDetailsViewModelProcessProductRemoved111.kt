/*
 * After a product removal, refreshes the success content with the given details, then sets the
 * notification state to a product-removed toast carrying the message.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.presentation.state.DealDetailsNotificationState
import kotlinx.coroutines.flow.update

@Suppress("LongMethod")
private suspend fun DealDetailsViewModel.processProductRemoved111(
    details: DealDetails,
    message: String,
) {
    updateContentUIModelSuccess(details)
    _notificationState.update {
        DealDetailsNotificationState.ShowProductRemovedToast(message)
    }
}
