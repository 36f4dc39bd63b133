/*
 * A sealed set of route holders for bottom navigation. Each singleton takes its route from the
 * matching ScreenTags entry, and the bar matches these routes to tabs and badges.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import com.bralenor.domcommons.presentation.navigation.Routable
import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class Screens(override val route: String) : Routable {
    object Home : Screens(ScreenTags.Home.route)
    object Cart : Screens(ScreenTags.Cart.route)
    object Deal : Screens(ScreenTags.Deal.route)
    object Menu : Screens(ScreenTags.Menu.route)
    object Loyalty : Screens(ScreenTags.Loyalty.route)
    object More : Screens(ScreenTags.More.route)
    object ExternalDealDetails : Screens(ScreenTags.ExternalDealDetailsView.route)
}
