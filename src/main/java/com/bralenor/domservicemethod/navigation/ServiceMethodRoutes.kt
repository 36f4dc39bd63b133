/*
 * Gives each service-method screen a route string, taken from the matching ScreenTags entry, with
 * one singleton object per screen.
 */
package com.bralenor.domservicemethod.navigation

import com.bralenor.domcommons.presentation.navigation.ScreenTags

/**
 * Because the class is sealed, an exhaustive when over these objects needs no else branch, and
 * adding an object makes each such when fail to compile until it handles the new object.
 */
sealed class ServiceMethodRoutes(val route: String) {
    data object DeliveryAddressForm : ServiceMethodRoutes(ScreenTags.SMDeliveryAddressForm.route)
    data object DispatchTypeForm : ServiceMethodRoutes(ScreenTags.SMDispatchTypeForm.route)
    data object ConfirmDeliveryAddress : ServiceMethodRoutes(ScreenTags.SMConfirmDeliveryAddress.route)
    data object ChooseDispatchType : ServiceMethodRoutes(ScreenTags.SMChooseDispatchType.route)
    data object ConfirmCarryoutType : ServiceMethodRoutes(ScreenTags.SMConfirmCarryoutType.route)
    data object ChooseCarryoutStore : ServiceMethodRoutes(ScreenTags.SMChooseCarryoutStore.route)
    data object SearchCarryoutStore : ServiceMethodRoutes(ScreenTags.SMSearchCarryoutStore.route)
    data object ShowStoreInfo : ServiceMethodRoutes(ScreenTags.SMShowStoreInfo.route)
}
