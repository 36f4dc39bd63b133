/*
 * Holds the test tag strings set on the tab row, each tab and each title.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.tabs

object OrderTrayTabsTags {
    const val ORDER_TRAY_TABS_TAG = "OrderTrayTabsTag"
    const val ORDER_TRAY_TABS_TAB_TAG = "OrderTrayTabsTabTag"
    const val ORDER_TRAY_TABS_TITLE_TAG = "OrderTrayTabsTitleTag"
}
