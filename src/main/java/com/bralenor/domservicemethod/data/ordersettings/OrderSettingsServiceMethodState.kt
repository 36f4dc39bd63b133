package com.bralenor.domservicemethod.data.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ServiceMethodType

/**
 * Represents the state of the order service methods in the Order Settings screen.
 */
@ExcludeFromJacocoGeneratedReport
sealed class OrderSettingsServiceMethodState {

    /**
     * Indicates the initial state before any data is loaded.
     */
    data object Initial : OrderSettingsServiceMethodState()

    /**
     * Indicates that data is currently being loaded.
     */
    data object Loading : OrderSettingsServiceMethodState()

    /**
     * Represents the successful loading of available service methods and the selected service method.
     *
     * @property futureServiceMethodTypeAvailable A list of service methods available for future orders.
     * @property selectedServiceMethodType The currently selected service method.
     */
    data class Success(
        val futureServiceMethodTypeAvailable: List<ServiceMethodType> = emptyList(),
        val selectedServiceMethodType: ServiceMethodType,
    ) : OrderSettingsServiceMethodState()

    /**
     * Gets the currently selected service method type.
     *
     * @return The selected service method type if in Success state, otherwise EMPTY.
     */
    fun getSelectedServiceMethod(): ServiceMethodType = when (this) {
        is Success -> selectedServiceMethodType
        else -> ServiceMethodType.EMPTY
    }
}
