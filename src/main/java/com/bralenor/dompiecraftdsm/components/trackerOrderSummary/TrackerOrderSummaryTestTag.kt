/*
 * Test tag strings that let UI tests find the tracker order summary and its parts: the whole view,
 * title, subtitle, arrow and expandable area, plus each product's quantity, name, additions and
 * special instructions.
 */
package com.bralenor.dompiecraftdsm.components.trackerOrderSummary

object TrackerOrderSummaryTestTag {
    const val TRACKER_ORDER_SUMMARY_TAG: String = "trackerOrderSummaryTag"
    const val TRACKER_ORDER_SUMMARY_TITLE_TAG: String = "trackerOrderSummaryTitleTag"
    const val TRACKER_ORDER_SUMMARY_SUBTITLE_TAG: String = "trackerOrderSummarySubtitleTag"
    const val TRACKER_ORDER_SUMMARY_ARROW_TAG: String = "trackerOrderSummaryArrowTag"
    const val TRACKER_ORDER_SUMMARY_EXPANDABLE_AREA_TAG: String = "trackerOrderSummaryExpandableAreaTag"

    /**
     * These tags belong to single product rows inside the expandable area.
     */
    const val TRACKER_ORDER_PRODUCT_QUANTITY_TAG: String = "trackerOrderSummaryProductQuantityTag"
    const val TRACKER_ORDER_PRODUCT_NAME_TAG: String = "trackerOrderSummaryProductNameTag"
    const val TRACKER_ORDER_ADDITIONS_TAG: String = "trackerOrderSummaryAdditionsTag"
    const val TRACKER_ORDER_SPECIAL_INSTRUCTIONS_TAG: String =
        "trackerOrderSummarySpecialInstructionsTag"
}
