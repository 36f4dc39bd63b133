/*
 * Defines the closed set of service method destinations, each a singleton object carrying its
 * route string.
 */
package com.bralenor.domservicemethod.v2.navigation

import com.bralenor.domcommons.presentation.ScreenTags

/**
 * Because the class is sealed, a when expression over its objects needs no else branch. Each route
 * string comes from the matching ScreenTags entry, so renaming a tag there changes the route here.
 */
sealed class ServiceMethodRoutes(val route: String) {

    data object SearchCarryoutStore : ServiceMethodRoutes(ScreenTags.SMSearchCarryoutStore.route)

    data object ChooseDispatchType : ServiceMethodRoutes(ScreenTags.SMChooseDispatchType.route)

    data object ChooseCarryoutStore : ServiceMethodRoutes(ScreenTags.SMChooseCarryoutStore.route)

    data object ConfirmCarryoutType : ServiceMethodRoutes(ScreenTags.SMConfirmCarryoutType.route)

    data object DispatchTypeForm : ServiceMethodRoutes(ScreenTags.SMDispatchTypeForm.route)

    data object ShowStoreInfo : ServiceMethodRoutes(ScreenTags.SMShowStoreInfo.route)

    data object DeliveryAddressForm : ServiceMethodRoutes(ScreenTags.SMDeliveryAddressForm.route)
    data object ConfirmDeliveryAddress : ServiceMethodRoutes(ScreenTags.SMConfirmDeliveryAddress.route)

}
