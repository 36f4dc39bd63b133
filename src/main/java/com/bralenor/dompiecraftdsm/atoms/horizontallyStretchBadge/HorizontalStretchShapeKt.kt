/*
 * Converts two Dp values into CornerSize values and builds a HorizontalStretchShape from them.
 */
package com.bralenor.dompiecraftdsm.atoms.horizontallyStretchBadge

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp

fun HorizontalStretchShape(topStart: Dp, topEnd: Dp): HorizontalStretchShape = HorizontalStretchShape(
    topStart = CornerSize(topStart),
    topEnd = CornerSize(topEnd)
)
