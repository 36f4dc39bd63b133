/*
 * Constant string tags for the map order info root, title and slider, kept together so the code
 * that sets a tag and the code that looks it up share one value.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object MapOrderInfoTags {
    const val MAP_ORDER_INFO_TAG = "MapOrderInfo"
    const val MAP_ORDER_INFO_TITLE_TAG = "MapOrderInfoTitle"
    const val MAP_ORDER_INFO_SLIDER_TAG = "MapOrderInfoSlider"
}
