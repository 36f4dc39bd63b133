/*
 * Shows one fixed, localized payment-details message as left-aligned secondary body text with
 * vertical padding, tagged for UI tests.
 */
package com.bralenor.domcheckout.presentation.components.orderconfirmation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.DOMCommons.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tests use this tag to find the message node.
 */
const val ORDER_CONFIRMATION_PAYMENT_DETAILS_TAG = "OrderConfirmationPaymentDetails"

/**
 * Takes no parameters because the text comes from a string resource, so it varies by locale but
 * never by order.
 */
@Composable
fun PaymentMessage() {
    // TextAlign.Left keeps the text on the left even in right-to-left layouts, unlike
    // TextAlign.Start.
    Text(
        modifier = Modifier
            .padding(vertical = DomSize.Regular)
            .testTag(tag = ORDER_CONFIRMATION_PAYMENT_DETAILS_TAG),
        text = stringResource(R.string.payment_details_message),
        style = DomTextStyle.BodyBody2,
        color = DomColor.TextSecondary,
        textAlign = TextAlign.Left
    )
}
