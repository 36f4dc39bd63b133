/*
 * Draws a decorative text symbol inside a ConstraintLayout, to the left of another reference and
 * level with its top. The outlined look comes from two stacked copies of the same text in one Box:
 * a red stroked copy underneath and a white filled copy above it, both with the same hard red
 * shadow. The box and both texts are hidden from accessibility.
 */
package com.bralenor.dompiecraftdsm.atoms.priceribbon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

private val PRICE_RIBBON_SYMBOL_SIZE = 36.sp

@Composable
fun ConstraintLayoutScope.PriceRibbonSymbol(
    text: String,
    symbolRef: ConstrainedLayoutReference,
    dollarRef: ConstrainedLayoutReference
) {
    val dollarSigStyle = DomTextStyle.displayDisplay2
    val smallPadding = DomSize.small
    val xTinyPadding = DomSize.xTiny
    // The offset moves the shadow 8 px left and 10 px down, and the tiny blur keeps its edge hard.
    // Both copies share this shadow, so their shadows coincide.
    val shadow = Shadow(
        color = DomColor.red,
        offset = Offset(-8f, 10f),
        blurRadius = 0.1f
    )
    // zIndex(3f) lifts the whole symbol above siblings with a lower z, such as the reference it is
    // pinned to. The padding leaves a small gap at the top and a tiny gap before that neighbour.
    Box(
        modifier = Modifier
            .padding(start = 0.dp, top = smallPadding, end = xTinyPadding, bottom = 0.dp)
            .zIndex(3f)
            .semantics { hideFromAccessibility() }
            .constrainAs(symbolRef) {
                // Pairing top-to-top with end-to-start puts the symbol directly left of dollarRef,
                // sharing its top edge.
                top.linkTo(dollarRef.top)
                end.linkTo(dollarRef.start)
            },
    ) {
        // White fill drawn above the red outlined copy of the same text
        Text(
            text = text,
            color = DomColor.white,
            style = dollarSigStyle.copy(shadow = shadow),
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.Center)
                .semantics { hideFromAccessibility() },
        )
        // The 10 px stroke is centred on the glyph edges, so about 5 px spreads outside each
        // letter, and the round join softens corners. This copy has no zIndex, so it draws below
        // the white copy, which covers the stroke's inner half.
        Text(
            text = text,
            color = DomColor.red,
            style = dollarSigStyle.copy(
                shadow = shadow,
                drawStyle = Stroke(width = 10f, join = StrokeJoin.Round)
            ),
            modifier = Modifier
                .align(Alignment.Center)
                .semantics { hideFromAccessibility() },
        )
    }
}
