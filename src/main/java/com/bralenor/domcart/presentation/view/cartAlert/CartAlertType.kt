package com.bralenor.domcart.presentation.view.cartAlert

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Kind of a cart alert: an error gets the red xTiny border and a red title, info the blue
 * minimal border and the primary text colour.
 */
enum class CartAlertType(
    val borderSize: Dp,
    val borderColor: Color,
    val titleColor: Color,
) {
    INFO(INFO_BORDER_SIZE, DomColor.blue, DomColor.textPrimary),
    ERROR(ERROR_BORDER_SIZE, DomColor.red, DomColor.red),
}
