/*
 * Holds the text and styling an order summary is built from. Every amount is a preformatted
 * String, so no arithmetic or currency handling happens here. Only summaryItems and total must be
 * given; every other field has a default.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Being a data class, it compares by value and can be changed with copy(). itemFormat, totalFormat
 * and youSavedFormat default to theme body styles in text300 or blue. totalLabelFormat and
 * totalPriceFormat stay null unless the caller sets them.
 */
data class OrderSummaryData(
    val title: String? = null,
    val products: List<SummaryProductItem>? = null,
    val summaryItems: List<SummaryItem>,
    val totalDescription: String? = null,
    val total: String,
    val tip: String? = null,
    val totalAmount: String? = null,
    val giftCardAmount: String? = null,
    val remainderAmount: String? = null,
    val youSave: String? = null,
    val expanded: Boolean = false,
    val itemFormat: OrderSummaryTextFormat =
        OrderSummaryTextFormat(
            DomTextStyle.bodyBody1,
            DomColor.text300,
        ),
    val totalFormat: OrderSummaryTextFormat =
        OrderSummaryTextFormat(
            DomTextStyle.bodyBody1Bold,
            DomColor.text300,
        ),
    val youSavedFormat: OrderSummaryTextFormat =
        OrderSummaryTextFormat(
            DomTextStyle.bodyBody1Bold,
            DomColor.blue,
        ),
    val dividerColor: Color = DomColor.coolGray200,
    val totalLabelFormat: OrderSummaryTextFormat? = null,
    val totalPriceFormat: OrderSummaryTextFormat? = null,
)
