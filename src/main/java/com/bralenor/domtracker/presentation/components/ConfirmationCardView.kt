/*
 * Renders the order-confirmation card for one order number and leaves space beneath it. Title and
 * description come from DOMCMSStrings, subtitle and link text from string resources, and the icon
 * from the design-system drawables. Only the order number and action state come from the caller,
 * and the action is passed through unchanged.
 */
package com.bralenor.domtracker.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCard
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardActionState
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardState
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings

@Composable
fun ConfirmationCardView(
    orderNumber: String,
    action: ConfirmationCardActionState
) {
    // stringResource reads resources during composition, so subtitle and link text follow the
    // current configuration, while title and description depend on what DOMCMSStrings returns.
    ConfirmationCard(
        state = ConfirmationCardState(
            title = DOMCMSStrings.get(DOMCMSEnumKeys.THANK_YOU_FOR_YOUR_ORDER),
            orderNumber = orderNumber,
            subtitle = stringResource(R.string.dom_order_confirmation_subtitle),
            description = DOMCMSStrings.get(DOMCMSEnumKeys.YOU_SHOULD_RECEIVE_CONFIRMATION_EMAIL),
            linkText = stringResource(R.string.dom_order_confirmation_store_directions),
            icon = com.bralenor.dompiecraftdsm.R.drawable.dom_pizza_new,
        ),
        action = action,
    )
    // The Spacer has no size of its own; its bottom padding of DomSize.XXLarge gives it that
    // height.
    Spacer(
        modifier = Modifier.padding(bottom = DomSize.XXLarge)
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ConfirmationCardViewPreview() {
    // The fixed order number and empty click lambda let the card render without real order data.
    ConfirmationCardView(
        orderNumber = "789",
        action = ConfirmationCardActionState(onDirectStoreClick = {}),
    )
}
