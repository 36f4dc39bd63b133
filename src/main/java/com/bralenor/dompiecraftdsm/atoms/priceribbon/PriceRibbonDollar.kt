/*
 * Draws the dollar part of a price ribbon as a white filled copy of the text over a red stroked
 * copy, both with a hard red shadow offset 16 px left and 20 px down. Its box is centred in the
 * ConstraintLayout parent, and PriceRibbonCents anchors to it through dollarRef, so this placement
 * sets where the whole price sits.
 */
package com.bralenor.dompiecraftdsm.atoms.priceribbon

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * The 10 px stroke does not scale with font size, so the outline looks thinner against 78 sp text
 * than against the 36 sp cents.
 */
private val PRICE_RIBBON_DOLLAR_SIZE = 78.sp

/**
 * The white copy is declared first, so it needs zIndex 1 to draw over the later stroked copy;
 * without it the red outline would cover the fill.
 */
@Composable
fun ConstraintLayoutScope.PriceRibbonDollar(
    text: String,
    dollarRef: ConstrainedLayoutReference
) {
    val colores = DomColor
    val style = DomTextStyle

    // zIndex 2 puts this box above the cents box, which sets none, so the dollar draws on top
    // wherever their shadows or outlines overlap.
    Box(
        modifier = Modifier
            .zIndex(2f)
            .semantics(mergeDescendants = false) { invisibleToUser() }
            .constrainAs(dollarRef) { centerTo(parent) }
    ) {
        // Filled white layer, drawn above the outlined copy
        Text(
            modifier = Modifier
                .semantics(mergeDescendants = false) { invisibleToUser() }
                .align(Alignment.TopCenter)
                .zIndex(1f),
            text = text,
            color = colores.White,
            style = style.DesktopHeadLine1.copy(
                fontSize = PRICE_RIBBON_DOLLAR_SIZE,
                shadow = Shadow(
                    color = colores.Red,
                    offset = Offset(-16f, 20f),
                    blurRadius = 0.1f
                )
            )
        )

        // Red outlined layer underneath
        Text(
            modifier = Modifier
                .semantics(mergeDescendants = false) { invisibleToUser() }
                .align(Alignment.TopCenter),
            text = text,
            color = colores.Red,
            style = style.DesktopHeadLine1.copy(
                fontSize = PRICE_RIBBON_DOLLAR_SIZE,
                shadow = Shadow(
                    color = colores.Red,
                    offset = Offset(-16f, 20f),
                    blurRadius = 0.1f
                ),
                drawStyle = Stroke(width = 10f, join = StrokeJoin.Round)
            )
        )
    }
}
