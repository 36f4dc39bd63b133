/*
 * A closed set of loyalty destinations, each carrying its route string. MyPerksWebView reuses the
 * shared loyalty web view screen tag's route.
 */
package com.bralenor.loyalty.presentation.navigation

import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class LoyaltyRoutes(val route: String) {

    object MyDealsAndRewards : LoyaltyRoutes(route = "MyDealsAndRewards")

    object MyPerksWebView : LoyaltyRoutes(
        route = ScreenTags.LoyaltyWebView.route
    )
}
