/*
 * Shows a card charge-date notice in blue body text that animates in and out through
 * AnimatedVisibility. It hides whenever the caller turns it off or passes null or blank text. Two
 * previews render the shown and hidden states.
 */
package com.bralenor.domcheckout.presentation.components.payment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.padding
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Tag set on the text, so UI tests can find the notice by this name.
 */
const val CARD_CHARGE_DATE_DISCLAIMER_TAG = "CardChargeDateDisclaimer"

@Composable
fun CardChargeDateDisclaimer(
    text: String?,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // Null or blank text counts as hidden even when visible is true, so no empty padded line
    // appears.
    AnimatedVisibility(
        visible = visible && !text.isNullOrBlank()
    ) {
        // Null falls back to an empty string so Text can still be composed, for example while the
        // exit animation runs after text turns null.
        Text(
            text = text ?: "",
            modifier = modifier
                .padding(top = DomSize.regular)
                .testTag(CARD_CHARGE_DATE_DISCLAIMER_TAG),
            style = DomTextStyle.bodyBody1,
            color = DomColor.blue800
        )
    }
}

/**
 * Preview of the visible state, excluded from coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun CardChargeDateDisclaimerPreview() {
    CardChargeDateDisclaimer(
        text = "Your card will be charged on the scheduled delivery date.",
        visible = true
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun CardChargeDateDisclaimerDisabledPreview() {
    // With visible false nothing is drawn, so this preview shows only the background.
    CardChargeDateDisclaimer(
        text = "Your card will be charged on the scheduled delivery date.",
        visible = false
    )
}
