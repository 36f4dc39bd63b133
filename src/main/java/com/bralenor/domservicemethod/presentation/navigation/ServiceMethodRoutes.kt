/*
 * Gives each service-method screen one singleton route object whose string comes from the shared
 * ScreenTags entry, so a when over the sealed type can cover every screen while the route text
 * itself is defined once elsewhere.
 */
package com.bralenor.domservicemethod.presentation.navigation

import com.bralenor.domcommons.presentation.navigation.ScreenTags

/**
 * The route is set when each object is created and cannot change afterwards.
 */
sealed class ServiceMethodRoutes(val route: String) {
    data object ChooseDispatchType : ServiceMethodRoutes(ScreenTags.SMChooseDispatchType.route)

    data object DispatchTypeForm : ServiceMethodRoutes(ScreenTags.SMDispatchTypeForm.route)

    data object ConfirmCarryoutType : ServiceMethodRoutes(ScreenTags.SMConfirmCarryoutType.route)

    data object SearchCarryoutStore : ServiceMethodRoutes(ScreenTags.SMSearchCarryoutStore.route)

    data object ChooseCarryoutStore : ServiceMethodRoutes(ScreenTags.SMChooseCarryoutStore.route)

    data object ShowStoreInfo : ServiceMethodRoutes(ScreenTags.SMShowStoreInfo.route)

    data object DeliveryAddressForm : ServiceMethodRoutes(ScreenTags.SMDeliveryAddressForm.route)

    data object ConfirmDeliveryAddress : ServiceMethodRoutes(ScreenTags.SMConfirmDeliveryAddress.route)
}
