/*
 * Input for the tracker order summary: an optional title, order id and product list, whether it
 * starts expanded, and the text format for items.
 */
package com.bralenor.dompiecraftdsm.components.trackerOrderSummary

import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryTextFormat
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Item text defaults to the body style in the text300 color.
 */
data class TrackerOrderSummaryData(
    val title: String? = null,
    val orderId: String? = null,
    val products: List<TrackerSummaryProductItem>? = null,
    val expanded: Boolean = false,
    val itemFormat: OrderSummaryTextFormat = OrderSummaryTextFormat(
        DomTextStyle.bodyBody1,
        DomColor.text300,
    ),
)
