/*
 * Pairs a Compose text style with a colour for order-summary text.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class OrderSummaryTextFormat(
    val style: TextStyle,
    val color: Color
)
