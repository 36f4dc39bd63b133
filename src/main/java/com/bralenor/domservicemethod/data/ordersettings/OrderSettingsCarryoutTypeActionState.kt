/*
 * One-shot outcomes of the carryout-type order settings step. Four singletons cover navigation and
 * closing the flow, and a completion result reports whether products or deals went missing after
 * the change.
 */
package com.bralenor.domservicemethod.data.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class OrderSettingsCarryoutTypeActionState {
    data object OnNavigateToCarryoutAddressSettings : OrderSettingsCarryoutTypeActionState()
    data object OnNavigateBackToOrderSettingsDetails : OrderSettingsCarryoutTypeActionState()
    data object OnNavigateToDeliveryAddressSettings : OrderSettingsCarryoutTypeActionState()
    data object OnCloseOrderSettingsFlow : OrderSettingsCarryoutTypeActionState()

    data class OnChangeOrderSettingsCompleted(
        val isMissingProducts: Boolean,
        val isMissingDeals: Boolean
    ) : OrderSettingsCarryoutTypeActionState()
}
