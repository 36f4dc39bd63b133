/*
 * Constant tag strings naming the top navigation bar, its title, centered title, action icons and
 * divider; each value is distinct.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation

object TopAppBarTags {
    const val TOP_NAVIGATION_TAG = "topNavigation"
    const val TOP_NAVIGATION_TITLE_TAG = "topNavigationTitle"
    const val TOP_NAVIGATION_CENTER_TITLE_TAG = "topNavigationCenterTitle"
    const val TOP_NAVIGATION_ACTION_ICONS_TAG = "topNavigationActionIcons"
    const val TOP_NAVIGATION_DIVIDER_TAG = "topNavigationDivider"
}
