/*
 * Maps each tray screen to a route taken from ScreenTags, so the tray can navigate by a fixed,
 * closed set of screens.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens

import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class OrderTrayScreens(val route: String) {
    data object OrderInfo : OrderTrayScreens(ScreenTags.OrderInfo.route)

    data object YourStore : OrderTrayScreens(ScreenTags.YourStore.route)

    data object Help : OrderTrayScreens(ScreenTags.Help.route)

    data object Updates : OrderTrayScreens(ScreenTags.Updates.route)
}
