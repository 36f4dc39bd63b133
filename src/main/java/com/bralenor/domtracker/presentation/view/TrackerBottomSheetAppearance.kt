/*
 * Supplies the bottom sheet header for tracker screens: a title and a back-button label looked up
 * by route string, plus fixed flags for the back and close buttons. Both maps are built once, when
 * an instance is created, and stringFromCMS is called right then. An instance keeps the CMS text
 * it read at construction.
 */
package com.bralenor.domtracker.presentation.view

import android.content.Context
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.navigation.TrackerRoutes

class TrackerBottomSheetAppearance(private val context: Context) {

    /**
     * All three tracker routes map to the same trademark title.
     */
    private val titleRouteMap = mapOf(
        TrackerRoutes.SearchOrders.route to stringFromCMS(DOMCMSEnumKeys.TRACKER_TRADEMARK),
        TrackerRoutes.OrderList.route to stringFromCMS(DOMCMSEnumKeys.TRACKER_TRADEMARK),
        TrackerRoutes.TrackerOrder.route to stringFromCMS(DOMCMSEnumKeys.TRACKER_TRADEMARK)
    )

    /**
     * The search and order-list routes get the MORE string as back label, and the single-order
     * route gets the ORDERS string.
     */
    private val backTextRouteMap = mapOf(
        TrackerRoutes.SearchOrders.route to stringFromCMS(DOMCMSEnumKeys.MORE),
        TrackerRoutes.OrderList.route to stringFromCMS(DOMCMSEnumKeys.MORE),
        TrackerRoutes.TrackerOrder.route to stringFromCMS(DOMCMSEnumKeys.ORDERS)
    )

    /**
     * Resolves an Android string resource through the context given to the constructor.
     */
    private fun stringResource(id: Int): String {
        return context.getString(id)
    }


    /**
     * A null or unmapped route returns null, so callers can tell "no label" apart from an empty
     * one.
     */
    fun getBackTextForRoute(key: String?): String? {
        return backTextRouteMap[key]
    }

    /**
     * Unlike the back text, a null or unmapped route falls back to default, which is an empty
     * string unless the caller passes one.
     */
    fun getTitleForRoute(key: String?, default: String = ""): String {
        return titleRouteMap.getOrDefault(key,default)
    }

    /**
     * The route is ignored, so the back button is shown for every route.
     */
    fun showBackButtonForRoute(key: String?): Boolean {
        return true
    }

    /**
     * The route is ignored, so the close button is hidden for every route.
     */
    fun showCloseButtonForRoute(key: String?): Boolean {
        return false
    }

}
