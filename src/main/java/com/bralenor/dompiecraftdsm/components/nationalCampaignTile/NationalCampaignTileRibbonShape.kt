/*
 * Draws a horizontal ribbon outline for a Compose component, with a V-shaped cut into each short
 * end, by scaling fixed grid coordinates to the layout size.
 */
package com.bralenor.dompiecraftdsm.components.nationalCampaignTile

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class NationalCampaignTileRibbonShape : Shape {
    // Ribbon path designed on a 928 x 58 grid, scaled to the given size; notched on the left, pointed on the right.
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline = Outline.Generic(
        Path().apply {
            // Each axis is scaled on its own, so the ribbon stretches to any aspect ratio; a 464
            // px width gives widthScale 0.5.
            val widthScale = size.width / 928F
            val heightScale = size.height / 58F
            moveTo(0.5F * widthScale, 0F * heightScale)
            lineTo(928.5F * widthScale, 0F * heightScale)
            // The right end cuts 16 grid units inward at mid-height, which is 8 px at that 0.5
            // scale.
            lineTo(912.5F * widthScale, 29F * heightScale)
            lineTo(928.5F * widthScale, 58F * heightScale)
            lineTo(0.5F * widthScale, 58F * heightScale)
            // The left cut reaches 19.5 grid units in from the corners at mid-height.
            lineTo(20F * widthScale, 29F * heightScale)
            close()
        },
    )
}
