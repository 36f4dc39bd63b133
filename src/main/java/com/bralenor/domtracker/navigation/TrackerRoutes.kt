/*
 * Wraps three shared screen tags as a closed set of route objects, each reusing that tag's route
 * string.
 */
package com.bralenor.domtracker.navigation

import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class TrackerRoutes(val route: String) {
    data object OrderList : TrackerRoutes(ScreenTags.OrderList.route)
    data object SearchOrders : TrackerRoutes(ScreenTags.SearchOrders.route)
    data object TrackerOrder : TrackerRoutes(ScreenTags.TrackerOrder.route)
}
