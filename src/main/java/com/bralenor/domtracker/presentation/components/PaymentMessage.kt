/*
 * Shows the CMS cash disclaimer as left-aligned secondary body text, with vertical padding and a
 * test tag so tests can find it. The text is read once and used both as the visible string and as
 * the accessibility content description, so what screen readers announce always matches what is
 * displayed.
 */
package com.bralenor.domtracker.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val TRACKER_PAYMENT_DETAILS_TAG = "TrackerPaymentDetails"

@Composable
fun PaymentMessage() {
    val text = cmsString(DOMCMSEnumKeys.CASH_DISCLAIMER)
    Text(
        text = text,
        color = DomColor.TextSecondary,
        style = DomTextStyle.bodyBody2,
        textAlign = TextAlign.Left,
        modifier =
            Modifier
                .padding(vertical = DomSize.Regular)
                .semantics(mergeDescendants = false) {
                    // Sets the description explicitly rather than merging children, because the
                    // single Text node already holds the whole message.
                    contentDescription = text
                }
                .testTag(TRACKER_PAYMENT_DETAILS_TAG),
    )
}

/**
 * Renders the disclaimer alone for the IDE preview and is kept out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun PaymentMessagePreview() {
    PaymentMessage()
}
