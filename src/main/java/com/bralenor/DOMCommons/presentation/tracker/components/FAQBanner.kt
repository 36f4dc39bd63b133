/*
 * Shows a full-width outlined card that places a prompt about order questions beside an outlined
 * button labelled with the given phone number. Tapping the button passes that same number to
 * context.openPhone. The card and the button each carry a test tag so UI tests can find them.
 */
package com.bralenor.domcommons.presentation.tracker.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.openPhone
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Matching by testTag uses these exact strings, so changing the values breaks any lookup by them;
 * internal limits their visibility to this module.
 */
internal const val FAQ_BANNER_TAG = "FAQ_BANNER_TAG"
internal const val FAQ_BANNER_CALL_BUTTON_TAG = "FAQ_BANNER_CALL_BUTTON_TAG"

@Composable
internal fun FAQBanner(phoneNumber: String) {
    // The context is read here, in composable scope, because the click lambda below is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.Large, bottom = DomSize.Large)
            .testTag(FAQ_BANNER_TAG),
        colors = CardDefaults.cardColors(containerColor = DomColor.BackgroundSecondary),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = 1.dp),
        border = BorderStroke(width = 1.dp, color = DomColor.UiBackgroundBorder),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DomSize.Regular),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width the button leaves, so a long prompt wraps
            // instead of pushing the button off the row. Because this fills the free space,
            // SpaceEvenly has nothing left to spread.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.dom_any_questions_about_your_order),
                color = DomColor.Text300,
                style = DomTextStyle.SubHeadSubHead2
            )
            // The label shows the number verbatim, as "555-555-0100" in the preview, and openPhone
            // receives the exact same string; this file applies no formatting.
            OutlinedButton(
                states = OutlinedButtonStates(
                    title = phoneNumber,
                    true,
                    contentColor = DomColor.Blue
                ),
                state = OutlinedButtonActionState { context.openPhone(phoneNumber) },
                modifier = Modifier
                    .padding(start = DomSize.Small)
                    .testTag(FAQ_BANNER_CALL_BUTTON_TAG)
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun FAQBannerPreview() {
    FAQBanner(phoneNumber = "555-555-0100")
}
