/*
 * Draws the cents of a price ribbon as two stacked copies of the same text: a white filled copy
 * over a red outlined copy, each casting a hard red shadow down and to the left. The box holding
 * them sits in a ConstraintLayout just right of the dollar text and shares its top edge. For that,
 * dollarRef must be constrained in the same layout, as PriceRibbonDollar does by centring it in
 * the parent. Every layer is hidden from accessibility services.
 */
package com.bralenor.dompiecraftdsm.atoms.priceribbon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Cents use 36 sp against 78 sp for the dollar text, so they stand at about 46 percent of its
 * size.
 */
private val PRICE_RIBBON_CENTS_SIZE = 36.sp

/**
 * As an extension on ConstraintLayoutScope, this can only be called inside ConstraintLayout
 * content, with centsRef and dollarRef taken from that same layout.
 */
@Composable
fun ConstraintLayoutScope.PriceRibbonCents(
    text: String,
    centsRef: ConstrainedLayoutReference,
    dollarRef: ConstrainedLayoutReference,
) {
    val size = DomSize
    val style = DomTextStyle
    val colores = DomColor

    Box(
        modifier = Modifier
            .padding(start = 0.dp, top = size.XSmall, end = 0.dp, bottom = 0.dp)
            .semantics(mergeDescendants = false) { invisibleToUser() }
            .constrainAs(centsRef) {
                // Start follows the dollar's end and top follows its top; the XSmall top padding
                // above then pushes the cents a little below the dollar's top edge.
                start.linkTo(dollarRef.end)
                top.linkTo(dollarRef.top)
            }
    ) {
        // Filled white layer, drawn above the outlined copy
        Text(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.TopCenter)
                .padding(end = size.Tiny, top = size.XTiny)
                .semantics(mergeDescendants = false) { invisibleToUser() },
            text = text,
            color = colores.White,
            style = style.DisplayDisplay3.copy(
                fontSize = PRICE_RIBBON_CENTS_SIZE,
                shadow = Shadow(
                    color = colores.Red,
                    offset = Offset(-8f, 10f),
                    blurRadius = 0.1f
                ),
            )
        )

        // Red outlined layer underneath
        Text(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(end = size.Tiny, top = size.XTiny)
                .semantics(mergeDescendants = false) { invisibleToUser() },
            text = text,
            color = colores.Red,
            style = style.DisplayDisplay3.copy(
                fontSize = PRICE_RIBBON_CENTS_SIZE,
                shadow = Shadow(
                    color = colores.Red,
                    offset = Offset(-10f, 12f),
                    blurRadius = 0.1f
                ),
                drawStyle = Stroke(width = 10f, join = StrokeJoin.Round),
            )
        )
    }
}
