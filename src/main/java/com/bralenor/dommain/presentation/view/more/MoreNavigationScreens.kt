/*
 * Sealed set of routes for the More tab's inner host; Settings takes the shared Settings
 * screen-tag route.
 */
package com.bralenor.dommain.presentation.view.more

import com.bralenor.domcommons.presentation.navigation.Routable
import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class MoreNavigationScreens(override val route: String) : Routable {
    object Settings : MoreNavigationScreens(ScreenTags.Settings.route)
}
