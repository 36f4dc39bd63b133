/*
 * Holds a premium tracker palette as packed ARGB colors and builds a gold gradient brush for an
 * area of a given size. Each call to goldenGradientBrush creates a new Brush.
 */
package com.bralenor.dompiecraftdsm.theme.tracker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize

object TrackerThemeEngine {
    val colorPremiumBlack = Color(4279834905L)
    val colorPremiumWhite = Color(4294900470L)
    val colorPremiumDarkWhite = Color(4292467161L)
    val colorPremiumGrey = Color(4281413937L)
    val colorPremiumGoldLight = Color(4294231359L)
    val colorPremiumGoldDark = Color(4292185889L)
    val colorPremiumDarkerGold = Color(4287062017L)

    fun goldenGradientBrush(size: IntSize): Brush {
        val width = size.width.toFloat()
        // Width or height below 1, e.g. IntSize.Zero before layout, becomes 1 so the gradient's
        // start and end never coincide.
        val reqWidth = if (width < 1f) 1f else width

        val height = size.height.toFloat()
        val reqHeight = if (height < 1f) 1f else height

        // Vertical gradient running from above the top edge to below the bottom edge
        val startY = -0.28589743f * reqHeight
        // With height 100, startY is about -28.6 and endY about 168.7, so the drawn area covers
        // only gradient fractions of about 0.145 to 0.652; halfWidth just keeps the line vertical.
        val endY = reqHeight * 1.6874359f
        val halfWidth = reqWidth * 0.5f

        return Brush.linearGradient(
            0f to Color(4292185889L),
            0.15f to Color(4292911149L),
            0.4f to Color(4292185889L),
            0.5f to Color(4292911149L),
            0.6f to Color(4291921693L),
            0.85f to Color(4294231359L),
            1.0f to Color(4292185889L),
            start = Offset(halfWidth, startY),
            end = Offset(halfWidth, endY),
        )
    }
}
