/*
 * Holds the fixed string identifiers for the order info tray: its container, settings, list,
 * summary rows, tax, tip, total and scroll bar. Each is a compile-time constant in one object, so
 * every reference shares one value.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object OrderInfoTrayTags {
    const val ORDER_INFO_TRAY_CONTAINER_TAG = "OrderInfoTrayContainer"
    const val ORDER_INFO_TRAY_SETTINGS_TAG = "OrderInfoTraySettings"
    const val ORDER_INFO_TRAY_LIST_TAG = "OrderInfoTrayList"
    const val ORDER_INFO_TRAY_SUMMARY_ITEM_TAG = "OrderInfoTraySummaryItem"
    const val ORDER_INFO_TRAY_SUMMARY_ITEM_NAME_TAG = "OrderInfoTraySummaryItemName"
    const val ORDER_INFO_TRAY_TAX_TAG = "OrderInfoTrayTax"
    const val ORDER_INFO_TRAY_TIP_TAG = "OrderInfoTrayTip"
    const val ORDER_INFO_TRAY_TOTAL_TAG = "OrderInfoTrayTotal"
    const val ORDER_INFO_TRAY_SCROLL_BAR_TAG = "OrderInfoTrayScrollBar"
}
