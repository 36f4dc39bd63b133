/*
 * Publishes the list of future carryout methods as a Success state on the view model, choosing
 * which one starts selected. When asked, it keeps the method saved in store info, if it is still
 * available; otherwise it falls back to the list's default.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.viewmodel.extFun.getDefaultServiceMethodType
import kotlinx.coroutines.flow.update

private suspend fun updateFutureCarryoutMethod(
    viewModel: ConfirmCarryoutTypeViewModel,
    shouldGetPreviousCarryoutMethodSelected: Boolean,
    futureServiceMethodTypeAvailable: List<ServiceMethodType>,
) {
    val previousFutureServiceMethodSelected: ServiceMethodType? =
        if (shouldGetPreviousCarryoutMethodSelected) {
            // Stays null when the store info or its delivery type is missing, and the stored value
            // is matched to a ServiceMethodType by its name.
            viewModel.getInfoStoreUseCase.get()?.deliveryType?.value.let { carryoutMethod ->
                carryoutMethod?.let { nonNullCarryoutMethod ->
                    ServiceMethodType.valueOfString(nonNullCarryoutMethod.name)
                }
            }
        } else {
            null
        }

    // A saved method that is no longer offered, or a null one, matches nothing here, so the
    // default is used below.
    val selectedCarryoutMethod =
        futureServiceMethodTypeAvailable.firstOrNull { serviceMethodAvailable ->
            serviceMethodAvailable == previousFutureServiceMethodSelected
        }

    // The state is replaced outright, so any earlier selection or loading state is overwritten.
    viewModel._confirmCarryoutTypeCarryoutMethodState.update {
        ConfirmCarryoutTypeCarryoutMethodState.Success(
            futureServiceMethodTypes = futureServiceMethodTypeAvailable,
            selectedServiceMethodType = selectedCarryoutMethod
                ?: futureServiceMethodTypeAvailable.getDefaultServiceMethodType()
        )
    }
}
