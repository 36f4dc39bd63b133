/*
 * Publishes the future carryout methods a store offers and decides which one is selected. When
 * asked to, it reads the saved store info and reuses the saved service method if the offered list
 * still contains it. Otherwise, or when nothing matches, it falls back to
 * getDefaultServiceMethodType on the offered list.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.presentation.extFun.getDefaultServiceMethodType
import kotlinx.coroutines.flow.update

internal suspend fun ConfirmCarryoutTypeViewModel.applyFutureCarryoutMethod(
    shouldGetPreviousCarryoutMethodSelected: Boolean,
    futureServiceMethodTypeAvailable: List<ServiceMethodType>,
) {
    val previousCarryoutMethod =
        if (shouldGetPreviousCarryoutMethodSelected) {
            // This suspending read is skipped when the flag is false.
            val storeInfo: StoreInfo? = getInfoStoreUseCase.get()
            val serviceMethod: ServiceMethod? = storeInfo?.serviceMethodType?.serviceMethod
            val savedServiceMethodType =
                serviceMethod?.let { ServiceMethodType.valueOfString(it.name) }
            // Reuse the saved method only if it is still offered for future orders
            futureServiceMethodTypeAvailable.firstOrNull { it == savedServiceMethodType }
        } else {
            null
        }

    _confirmCarryoutTypeCarryoutMethodState.update {
        // The whole state is replaced, so the offered list and the selection always change
        // together.
        ConfirmCarryoutTypeCarryoutMethodState.Success(
            futureCarryoutMethod = futureServiceMethodTypeAvailable,
            carryoutMethodSelected =
                previousCarryoutMethod ?: futureServiceMethodTypeAvailable.getDefaultServiceMethodType(),
        )
    }
}
