/*
 * Turns a deal validation failure into one notification state, chosen by the code in the error's
 * extensions data. Each branch uses the error's own message when it is not empty, and otherwise
 * looks up a message by its DealsErrors code. On a deeplink call, the state is first reset to
 * Initial and the deal list is reloaded, and conflict dialogs also receive the deal code. The
 * function then publishes the notification and lifts the add-deal block.
 */
package com.bralenor.domdeals.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.deal.DealsErrors
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.notEmptyErrorMessage
import com.bralenor.domdeals.presentation.state.DealsActionState
import com.bralenor.domdeals.presentation.state.DealsNotificationState
import com.bralenor.domdeals.presentation.state.DealsState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch

internal suspend fun DealsViewModel.processDealValidationsError(error: DOMHandlingError, isFromDeeplink: Boolean, dealCode: String) {
    val data = error.getExtensionsData()
    // The deeplink path rebuilds the list before the alert is published, so the alert is shown
    // over a freshly initialized screen.
    if (isFromDeeplink) {
        _state.value = DealsState.Initial
        initializeDealList()
    }
    // The result is nullable: the unauthenticated branch gives null, so that case publishes no
    // notification and is handed to onUnauthenticatedDeal instead.
    val uiState = when (data.code) {
        "deal.no.future.orders.allowed" -> {
            val scheduleErrorMessage =
                error.notEmptyErrorMessage()
                    ?: getDealsErrorMessageUseCase.getMessageFromError(DealsErrors.CODE_DEAL_NO_FUTURE_ORDER_ALLOWED)
            DealsNotificationState.ShowDealNoFutureOrdersAllowedAlert(scheduleErrorMessage)
        }
        "coupon.is.not.effective.or.expired" -> {
            val expiredDealErrorMessage =
                error.notEmptyErrorMessage()
                    ?: getDealsErrorMessageUseCase.getMessageFromError(DealsErrors.CODE_DEAL_NOT_EFFECTIVE_OR_EXPIRED)
            DealsNotificationState.ShowToastDealsValidation(expiredDealErrorMessage)
        }
        "loyalty.deals.user.unauthenticated" -> {
            // The launch inherits the caller's coroutine context, and the handler runs as its own
            // coroutine, so this function does not wait for it to finish.
            viewModelScope.launch(coroutineContext) {
                onUnauthenticatedDeal(dealCode)
            }
            null
        }
        "deal.not.found" -> {
            val extensionsErrorMessage =
                error.notEmptyErrorMessage()
                    ?: getDealsErrorMessageUseCase.getMessageFromError(DealsErrors.CODE_DEAL_NOT_FOUND)
            DealsNotificationState.ShowDialogDealNotAvailable(extensionsErrorMessage)
        }
        "deal.unavailable.for.timing" -> {
            val errorMessage =
                error.notEmptyErrorMessage()
                    ?: getDealsErrorMessageUseCase.getMessageFromError(DealsErrors.CODE_DEAL_UNAVAILABLE_FOR_TIMING)
            DealsNotificationState.ShowDealUnavailableForTimingAlert(errorMessage)
        }
        "deal.conflict" -> {
            val errorMessage =
                error.notEmptyErrorMessage()
                    ?: getDealsErrorMessageUseCase.getMessageFromError(DealsErrors.CODE_DEAL_CONFLICT)
            // The dialog title and button labels come from the extensions data; the deal code is
            // passed only for deeplinks, and is null otherwise.
            DealsNotificationState.ShowDialogDealConflictAlert(
                data.title,
                errorMessage,
                data.primary,
                data.secondary,
                if (isFromDeeplink) dealCode else null
            )
        }
        "deal.alternate.service.method" -> {
            val errorMessage =
                error.notEmptyErrorMessage()
                    ?: getDealsErrorMessageUseCase.getMessageFromError(DealsErrors.CODE_DEAL_ALTERNATE_SERVICE_METHOD)
            // This is the same as the conflict dialog, plus the alternate service method from the
            // extensions data, so the dialog can offer switching methods.
            DealsNotificationState.ShowDialogServiceMethodDealConflictAlert(
                data.title,
                errorMessage,
                data.primary,
                data.secondary,
                data.alternateServiceMethod,
                if (isFromDeeplink) dealCode else null
            )
        }
        else -> {
            // Any code not listed above gets a toast with the generic message.
            val genericErrorMessage =
                error.notEmptyErrorMessage()
                    ?: getDealsErrorMessageUseCase.getMessageFromError(DealsErrors.GENERIC_ERROR)
            DealsNotificationState.ShowToastDealsValidation(genericErrorMessage)
        }
    }

    _notificationState.value = uiState
    // The empty code lifts the block set while the deal was being added, for every branch,
    // including the unauthenticated one.
    _actionState.value = DealsActionState.BlockIterationWhileAddingDeal("")
}
