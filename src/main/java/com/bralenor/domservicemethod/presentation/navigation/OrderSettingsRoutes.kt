/*
 * Maps each order-settings screen to a route string taken from the shared ScreenTags, so these
 * routes match the tags used elsewhere.
 */
package com.bralenor.domservicemethod.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.navigation.ScreenTags

/**
 * Sealed, so a when over these eight routes can be exhaustive, and each object's route is fixed
 * when it is constructed.
 */
@ExcludeFromJacocoGeneratedReport
sealed class OrderSettingsRoutes(val route: String) {
    data object OrderSettingsDetails : OrderSettingsRoutes(ScreenTags.OrderSettings.route)
    data object EditServiceMethodSettings : OrderSettingsRoutes(ScreenTags.EditServiceMethod.route)
    data object DeliveryAddressSettings : OrderSettingsRoutes(ScreenTags.SMDeliveryAddressForm.route)
    /**
     * Carryout settings open the store search screen, not a form.
     */
    data object CarryoutAddressSettings : OrderSettingsRoutes(ScreenTags.SMSearchCarryoutStore.route)
    data object ConfirmDeliveryAddress : OrderSettingsRoutes(ScreenTags.SMConfirmDeliveryAddress.route)
    data object ChooseCarryoutStore : OrderSettingsRoutes(ScreenTags.SMChooseCarryoutStore.route)
    data object ConfirmCarryoutType : OrderSettingsRoutes(ScreenTags.SMConfirmCarryoutType.route)
    data object ShowStoreInfo : OrderSettingsRoutes(ScreenTags.SMShowStoreInfo.route)
}
