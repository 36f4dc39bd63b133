/*
 * Renders one left-aligned paragraph with the payment details string in the secondary text color.
 * The same string serves as its accessibility description, and a fixed test tag marks the node.
 */
package com.bralenor.domcommons.presentation.tracker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.DOMCommons.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun PaymentMessage(){
    // Resolved once so the shown text and the content description always match.
    val paymentDetailsMessage = stringResource(R.string.dom_payment_details_message)
    Text(
        text = paymentDetailsMessage,
        modifier = Modifier
            .padding(
                vertical = DomSize.regular
            )
            .semantics {
                contentDescription = paymentDetailsMessage
            }
            .testTag(TRACKER_PAYMENT_DETAILS_TAG),
        color = DomColor.textSecondary,
        textAlign = TextAlign.Left,
        style = DomTextStyle.bodyBody2
    )
}

/**
 * Public, so other code can match the same tag that the Text sets.
 */
const val TRACKER_PAYMENT_DETAILS_TAG = "TrackerPaymentDetails"
