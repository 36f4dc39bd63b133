/*
 * Draws caller-supplied content inside a card-styled column, with a secondary background and a
 * thin border that share the same rounded corners, inner padding, and children aligned to the
 * start. A private preview shows it holding sample text.
 */
package com.bralenor.domcheckout.presentation.components.checkoutCard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun CheckoutCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Modifier order matters here. The caller's modifier comes first, so any size or outer spacing
    // it sets sits outside the card. The background is painted next, the border is drawn over it,
    // and the padding comes last so the content is inset from the border.
    Column(
        modifier = modifier
            .background(
                color = DomColor.backgroundSecondary,
                shape = RoundedCornerShape(DomSize.small)
            )
            .border(
                width = DomSize.minimal,
                color = DomColor.uiBackgroundBorder,
                shape = RoundedCornerShape(DomSize.small)
            )
            .padding(
                horizontal = DomSize.small2,
                vertical = DomSize.medium,
            ),
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
private fun CheckoutCardPreview() {
    Box(Modifier.padding(DomSize.small)) {
        CheckoutCard {
            Text("Checkout Card")
        }
    }
}
