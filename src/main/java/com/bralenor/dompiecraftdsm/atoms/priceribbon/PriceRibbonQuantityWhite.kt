package com.bralenor.dompiecraftdsm.atoms.priceribbon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/*
     Component: Price Ribbon
     Type: White Quantity ( on Red Quantirty Ribbon )
 */
@Composable
fun ConstraintLayoutScope.PriceRibbonQuantityWhite(
    text: String,
    quantityRef: ConstrainedLayoutReference,
    centsRef: ConstrainedLayoutReference,
    dollarRef: ConstrainedLayoutReference
) {

    // Screen readers ignore this, so the price label has to carry any spoken quantity.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { hideFromAccessibility() }
            .padding(
                top = DomSize.regular,
                start = DomSize.tiny
            )
            .constrainAs(quantityRef) {
                // The quantity aligns under the cents column and is placed below the dollar
                // reference, the same anchors as the blue variant.
                start.linkTo(centsRef.start)
                top.linkTo(dollarRef.bottom)
            }
    ) {

        // The white fill is raised with zIndex so it paints over the later outline. Both Texts use the
        // same style and start position, so their glyphs overlap exactly. If either one's padding
        // or alignment changes, the fill and outline drift apart.
        Text(
            text = text,
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .zIndex(1f)
                .fillMaxWidth(),
            style = DomTextStyle.labelLabel3.copy(
                shadow = Shadow(
                    color = DomColor.red,
                    offset = Offset(
                        -8f,
                        10f
                    ),
                    blurRadius = 0.1f
                )
            ),
            color = DomColor.white
        )

        // Red outline drawn beneath the white text
        Text(
            text = text,
            modifier = Modifier.semantics { hideFromAccessibility() },
            style = DomTextStyle.labelLabel3.copy(
                drawStyle = Stroke(
                    width = 15f,
                    join = StrokeJoin.Round
                ),
                shadow = Shadow(
                    color = DomColor.red,
                    offset = Offset(
                        -8f,
                        10f
                    ),
                    blurRadius = 0.1f
                )
            ),
            color = DomColor.red
        )


    }


}
