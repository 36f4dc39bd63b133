/*
 * Renders the order confirmation card for one order number and adds blank space below it. Only the
 * order number comes from the caller. The title, subtitle, description and link text are read from
 * string resources, and the icon is a drawable from the design-system module.
 */
package com.bralenor.domcommons.presentation.tracker.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardActionState
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCard
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardState
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
internal fun ConfirmationCardView(
    orderNumber: String
) {
    // The icon uses the fully qualified design-system R because the imported R refers to this
    // module's resources.
    ConfirmationCard(
        state = ConfirmationCardState(
            title = stringResource(R.string.dom_order_confirmation_title),
            orderNumber = orderNumber,
            subtitle = stringResource(R.string.dom_order_confirmation_subtitle),
            icon = com.bralenor.dompiecraftdsm.R.drawable.pizza,
            description = stringResource(R.string.dom_order_confirmation_description),
            linkText = stringResource(R.string.dom_order_confirmation_store_directions)
        ),
        // The card has no action of its own
        action = ConfirmationCardActionState { }
    )
    // An empty Box with only bottom padding is exactly as tall as that padding, so it acts as a
    // DomSize.XXLarge gap after the card.
    Box(modifier = Modifier.padding(bottom = DomSize.XXLarge))
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ConfirmationCardViewPreview() {
    ConfirmationCardView(orderNumber = "789")
}
