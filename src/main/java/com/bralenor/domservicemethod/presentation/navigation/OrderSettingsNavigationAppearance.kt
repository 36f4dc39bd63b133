package com.bralenor.domservicemethod.presentation.navigation

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domservicemethod.DOMCMSEnumKeys

/**
 * Provides appearance details related to [OrderSettingsNavigation].
 */
class OrderSettingsNavigationAppearance {

    /**
     * Keys are nullable to match NavDestination.route; a null or unlisted route falls through to
     * the default title. Titles are read from the CMS once, when this instance is built, so later
     * CMS changes are not picked up.
     */
    private val titleRouteMap: Map<String?, String> = mapOf(
        OrderSettingsRoutes.OrderSettingsDetails.route to stringFromCMS(DOMCMSEnumKeys.ORDER_SETTINGS),
        OrderSettingsRoutes.EditServiceMethodSettings.route to stringFromCMS(DOMCMSEnumKeys.ORDER_SETTINGS),
        OrderSettingsRoutes.CarryoutAddressSettings.route to stringFromCMS(DOMCMSEnumKeys.ENTER_CARRYOUT_LOCATION),
        OrderSettingsRoutes.DeliveryAddressSettings.route to stringFromCMS(DOMCMSEnumKeys.ENTER_DELIVERY_ADDRESS),
        OrderSettingsRoutes.ConfirmDeliveryAddress.route to stringFromCMS(DOMCMSEnumKeys.CONFIRM_DELIVERY_ADDRESS),
        OrderSettingsRoutes.ChooseCarryoutStore.route to stringFromCMS(DOMCMSEnumKeys.SELECT_A_STORE),
        OrderSettingsRoutes.ConfirmCarryoutType.route to stringFromCMS(DOMCMSEnumKeys.CONFIRM_CARRYOUT_PREFERENCE),
        OrderSettingsRoutes.ShowStoreInfo.route to stringFromCMS(DOMCMSEnumKeys.STORE_INFO)
    )

    /**
     * Retrieves the title for the destination at [topRoute].
     * Returns [default] (an empty string unless given) if there's no mapping defined.
     */
    fun getTitleForRoute(topRoute: String?, default: String = ""): String {
        // Two routes share the ORDER_SETTINGS title, so a title alone cannot tell
        // OrderSettingsDetails from EditServiceMethodSettings. A null topRoute yields default,
        // never null.
        return titleRouteMap.getOrDefault(topRoute, default)
    }

    /**
     * Whether the back/pop button should be displayed based on [topRoute].
     */
    fun showBackButtonForRoute(topRoute: String?): Boolean =
        topRoute != OrderSettingsRoutes.OrderSettingsDetails.route

    /**
     * Whether the close/dismiss button should be displayed based on [topRoute].
     */
    fun showCloseButtonForRoute(topRoute: String?): Boolean =
        true

    /**
     * Whether the close/dismiss button should be displayed based on [topRoute].
     */
    fun showDismissButtonForRoute(topRoute: String?): Boolean =
        topRoute != OrderSettingsRoutes.OrderSettingsDetails.route
}
