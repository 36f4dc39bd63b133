/*
 * Keeps the two deals destinations as a closed set, each tied to its ScreenTags route string.
 */
package com.bralenor.domdeals.presentation.navigation

import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class DealsRoutes(val route: String) {
    object DealsView : DealsRoutes(ScreenTags.DealsView.route)
    object DealDetailsView : DealsRoutes(ScreenTags.DealDetailsView.route)
}
