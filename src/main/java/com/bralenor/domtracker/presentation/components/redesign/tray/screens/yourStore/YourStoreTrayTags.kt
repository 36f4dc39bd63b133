/*
 * Gathers the string tags for the tray and its map, button and recenter button in one place.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object YourStoreTrayTags {
    /**
     * Because these are compile-time constants, callers can use them directly wherever a constant
     * is needed.
     */
    const val YOUR_STORE_TRAY_TAG = "YourStoreTrayTag"
    const val YOUR_STORE_TRAY_MAP_TAG = "YourStoreTrayMapTag"
    const val YOUR_STORE_TRAY_BUTTON_TAG = "YourStoreTrayButtonTag"
    const val YOUR_STORE_TRAY_RECENTER_BUTTON_TAG = "YourStoreTrayRecenterButtonTag"
}
