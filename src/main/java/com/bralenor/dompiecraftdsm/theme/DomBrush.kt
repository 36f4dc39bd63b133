package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import com.google.android.libraries.places.internal.xa0

object DomBrush {

    /**
     * Compose reads an infinite end coordinate as the drawn size, so this runs top to bottom over
     * the full height. Stops must rise within 0f..1f.
     */
    val PremiumSeriesGradient =
        Brush.linearGradient(
            0f  to DomColor.gold500,
            0.15f to DomColor.gold300,
            0.4f to DomColor.gold500,
            0.5f to DomColor.gold300,
            0.6f to DomColor.gold700,
            0.85f to DomColor.gold100,
            1.0f to DomColor.gold500,
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )


    /**
     * The infinite end x spans the full drawn width, so the colour changes left to right only. The
     * same alpha applies to both colours.
     */
    fun BlueRedGradient(alpha: Float = 1f) =
        Brush.linearGradient(
            listOf(
                DomColor.blue.copy(alpha = alpha), DomColor.red.copy(alpha = alpha),
            ),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, 0f)
        )

    /**
     * With Offset.Infinite as the end, the gradient runs diagonally from the top-left to the
     * bottom-right corner.
     */
    val WhiteGradient = Brush.linearGradient(
        listOf(DomColor.white, DomColor.transparent),
        start = Offset(0f, 0f),
        end = Offset.Infinite
    )

    /**
     * Stop fractions must stay in ascending order; the stops after 0.5f repeat the pattern of the
     * first half.
     */
    val OrderCardGlowGradient = xa0.E(
        0.0f to defaultColor,
        0.03f to orderGlowColor,
        0.05f to defaultColor,
        0.45f to defaultColor,
        0.47f to orderTransparentColor,
        0.5f to defaultColor,
        0.53f to orderGlowColor,
        0.55f to defaultColor,
        0.96f to defaultColor,
        0.97f to orderTransparentColor,
        1.0f to defaultColor
    )

    val CompletedCardGlowGradient = xa0.E(
        0.0f to defaultColor,
        0.08f to defaultColor,
        0.1f to completedCardGlowColor,
        0.12f to defaultColor,
        0.37f to defaultColor,
        0.40f to completedCardTransparentColor,
        0.45f to defaultColor,
        0.55f to defaultColor,
        0.59f to completedCardGlowColor,
        0.62f to defaultColor,
        0.88f to defaultColor,
        0.90f to completedCardTransparentColor,
        0.92f to defaultColor,
        1.0f to defaultColor
    )
}
