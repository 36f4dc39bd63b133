/*
 * Switches checkout to in-store carryout after asking the backend to record a service method
 * change for the current store, and does nothing without store info. On success it updates
 * dispatch info and rewrites the stored store info. It also clears the selected payment type,
 * flags the change for confirmation and selects cash. Any other result only raises an error toast
 * flag. Both paths clear the dcd loading flag.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState

import kotlinx.coroutines.flow.update

internal class ServiceMethodChangeHandler(
    private val model: CheckoutViewModel,
) {
    suspend operator fun invoke() {
        val storeInfo = model._uiState.value.storeInfo ?: return

        // Tell the backend the service method has changed
        val createCartResult =
            model.changeServiceMethodUseCase.createCartServiceMethodChanged(storeInfo.id)

        // Map createCartResult to PresentationRequestState
        val result = createCartResult.toPresentationState { }
        // Every state other than Success, including failures, takes the else branch.
        when (result) {
            is PresentationRequestState.Success -> {
                // Update dispatch info for in-store service method
                model.updateDispatchInfoUseCase.update(
                    storeInfo,
                    DispatchType.CARRYOUT,
                    ServiceMethodType.IN_STORE,
                )

                // Update local state
                model._uiState.update {
                    it.copy(
                        storeInfo = storeInfo.copy(
                            serviceMethodType = ServiceMethodType.IN_STORE,
                            dispatchType = DispatchType.CARRYOUT,
                        ),
                        selectedPaymentType = null,
                        confirmationServiceMethodChanged = true,
                        dcdLoading = false,
                    )
                }
                // This runs after selectedPaymentType is cleared, so cash is applied on top of the
                // reset state.
                model.onPaymentMethodChanged(PaymentMethodItem.CASH)
            }

            else -> {
                model._uiState.update {
                    it.copy(
                        dcdLoading = false,
                        errorDcdToastShouldShow = true,
                    )
                }
            }
        }
    }
}
