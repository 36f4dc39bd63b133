/*
 * Models the state of the carryout method step, where a shared getter returns the chosen method
 * without callers checking the variant.
 */
package com.bralenor.domservicemethod.data.confirmcarryouttype

import com.bralenor.domcommons.domain.models.ServiceMethodType

sealed class ConfirmCarryoutTypeCarryoutMethodState {
    /**
     * Initial and Loading both yield ServiceMethodType.EMPTY, so callers always get a non-null
     * value.
     */
    val selectedCarryoutMethod: ServiceMethodType
        get() =
            when (this) {
                is Success -> selectedServiceMethodType
                else -> ServiceMethodType.EMPTY
            }

    data object Initial : ConfirmCarryoutTypeCarryoutMethodState()

    data object Loading : ConfirmCarryoutTypeCarryoutMethodState()

    /**
     * The available types default to an empty list, while the selected type must be given.
     */
    data class Success(
        val futureServiceMethodTypeAvailable: List<ServiceMethodType> = emptyList(),
        val selectedServiceMethodType: ServiceMethodType,
    ) : ConfirmCarryoutTypeCarryoutMethodState()
}
