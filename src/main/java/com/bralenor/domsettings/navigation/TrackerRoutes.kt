/*
 * Lists the three tracker destinations; each object takes its route string from the matching
 * ScreenTags entry.
 */
package com.bralenor.domsettings.navigation

import com.bralenor.domcommons.presentation.ScreenTags

sealed class TrackerRoutes(
    val route: String,
) {
    object SearchOrders: TrackerRoutes(ScreenTags.SearchOrders.route)
    object OrderList: TrackerRoutes(ScreenTags.OrderList.route)
    object TrackerOrder: TrackerRoutes(ScreenTags.TrackerOrder.route)
}
