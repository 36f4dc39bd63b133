/*
 * Renders a design-time preview of the badge-cutout shape: a fixed-size box whose DomColor.blue
 * background is painted in CartCheckoutIconWithBadgeShape with a 13 dp cutout radius and
 * DomSize.jumbo corners. The preview is excluded from Jacoco coverage reports.
 */
@file:JvmName("CartCheckoutIconWithBadgeShapeKt")

package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

private const val OFFSET_X = -15f

private const val OFFSET_Y = -14f

private const val START_ANGLE_DEGREES = 45f

private const val SWEEP_ANGLE_DEGREES = 205f

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun CartIconWithBadgeShapePreview() {
    // The fixed 100 by 40 dp size lets the cutout near the top-right corner be judged against a
    // known area.
    Box(
        modifier =
            Modifier
                .width(100.dp)
                .height(40.dp)
                .background(
                    DomColor.blue,
                    shape = CartCheckoutIconWithBadgeShape(circleRadius = 13.dp, cornerSize = CornerSize(DomSize.jumbo)),
                ),
    )
}
