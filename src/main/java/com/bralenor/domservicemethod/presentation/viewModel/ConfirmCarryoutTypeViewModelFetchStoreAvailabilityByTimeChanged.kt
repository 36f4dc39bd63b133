/*
 * Checks which carryout service methods a store offers for a chosen future date and time, and
 * updates the carryout-method state. The use case result goes to one of two handlers. On success,
 * an empty method list marks the time as having no future orders; otherwise the list goes to
 * updateFutureCarryoutMethod. On error, the code "future.order.not.available" is treated like an
 * empty result. Any other error shows a notification and resets the carryout-method state to
 * Initial.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import com.bralenor.domservicemethod.presentation.extFun.getCarryoutFutureServiceMethodTypes
import kotlinx.coroutines.flow.update

internal suspend fun ConfirmCarryoutTypeViewModel.loadStoreAvailabilityByTimeChanged(
    storeId: String,
    futureDate: String,
    futureTime: String,
) {
    storeAvailabilityUseCase.getStoreAvailability(
        storeId = storeId,
        date = futureDate,
        time = futureTime,
    ).toPresentationState(
        onSuccess = { onTimeAvailabilityLoaded(it) },
        onError = { onTimeAvailabilityError(it) },
    )
}

internal fun ConfirmCarryoutTypeViewModel.onTimeAvailabilityLoaded(it: FutureStoreAvailability) {
    val carryoutFutureTypeAvailable = it.getCarryoutFutureServiceMethodTypes()
    if (carryoutFutureTypeAvailable.isEmpty()) {
        updateFutureTimeStateNoFutureOrders()
    } else {
        updateFutureCarryoutMethod(carryoutFutureTypeAvailable, false)
    }
}

internal fun ConfirmCarryoutTypeViewModel.onTimeAvailabilityError(it: DOMHandlingError) {
    // When extensions is null or has no "code" entry, the result is null, and the else branch
    // handles it as a generic failure.
    when (it.extensions?.get("code")) {
        "future.order.not.available" -> updateFutureTimeStateNoFutureOrders()
        else -> {
            // If the error carries no message of its own, the CMS technical-problem text is shown
            // instead.
            val message =
                it.errorMessage()
                    ?: DOMCMSStrings.getValue(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN.key)
            showErrorNotification(message)
            // Resetting to Initial drops any method list left over from an earlier time choice.
            _confirmCarryoutTypeCarryoutMethodState.update {
                ConfirmCarryoutTypeCarryoutMethodState.Initial
            }
        }
    }
}
