/*
 * Holds the test tag strings that the carside delivery card attaches to its nodes, so UI tests can
 * find them.
 */
package com.bralenor.domtracker.presentation.components.redesign.dcd

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object CarsideDeliveryViewTags {
    const val DCD_V2_CONTENT_TAG = "CarsideDeliveryViewContent"
    const val DCD_V2_TITLE_TAG = "CarsideDeliverTitle"
    const val DCD_V2_DESCRIPTION_TAG = "CarsideDeliveryDescription"
    const val DCD_V2_ITEM_TAG = "CarsideDeliveryItem"
}
