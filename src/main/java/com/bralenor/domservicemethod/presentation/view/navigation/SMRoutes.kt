/*
 * Defines the service-method navigation destinations as a sealed set of singleton objects, each
 * reusing the route string of its matching ScreenTags entry.
 */
package com.bralenor.domservicemethod.presentation.view.navigation

import com.bralenor.domcommons.presentation.ScreenTags

/**
 * Sealed, so a when over these routes can be exhaustive.
 */
sealed class SMRoutes(val route: String) {
    object SMDeliveryAddressConfirmLocation : SMRoutes(ScreenTags.SMDeliveryAddressConfirmLocation.route)
    object SMDeliveryCarryoutForm : SMRoutes(ScreenTags.SMDeliveryCarryoutForm.route)
    object SMStoreAddressConfirmation : SMRoutes(ScreenTags.SMStoreAddressConfirmation.route)
    object SMStoreInfo : SMRoutes(ScreenTags.SMStoreInfo.route)
    object SMDispatchTypeSelector : SMRoutes(ScreenTags.SMDispatchTypeSelector.route)
}
