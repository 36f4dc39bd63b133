/*
 * Draws a blue italic quantity label inside a ConstraintLayout price ribbon, placed just below the
 * dollar element and starting at the cents element's left edge. The caller's ConstraintLayout must
 * create all three references, and the dollar and cents elements must be constrained elsewhere for
 * this placement to resolve.
 */
package com.bralenor.dompiecraftdsm.atoms.priceribbon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/*
     Component: Price Ribbon
     Type: Blue Quantity ( on Red Quantirty Ribbon )
 */
@Composable
fun ConstraintLayoutScope.PriceRibbonQuantityBlue(
    text: String,
    quantityRef: ConstrainedLayoutReference,
    centsRef: ConstrainedLayoutReference,
    dollarRef: ConstrainedLayoutReference
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.medium)
            .semantics { hideFromAccessibility() }
            .constrainAs(quantityRef) {
                // The label lines up with the cents column rather than the dollar amount, and the
                // medium top padding adds space below the dollar element.
                start.linkTo(centsRef.start)
                top.linkTo(dollarRef.bottom)
            }
    ) {

        // Both the box and the text are hidden from accessibility, so screen readers skip this
        // quantity. The xSmall start padding indents the text within the box.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = DomSize.xSmall)
                .semantics { hideFromAccessibility() },
            style = DomTextStyle.labelLabel3.copy(
                fontStyle = FontStyle.Italic
            ),
            color = DomColor.blue
        )


    }

}
