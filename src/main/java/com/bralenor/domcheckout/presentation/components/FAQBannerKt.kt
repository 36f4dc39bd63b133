/*
 * Renders a full-width outlined card with a question text and a button tied to a phone number;
 * tapping the button passes that number to the context's openPhone extension. The two tag
 * constants mark the card and the button so they can be located by tag, and the preview composes
 * the banner with a sample number.
 */
package com.bralenor.domcheckout.presentation.components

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

import com.bralenor.domcheckout.R
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.openPhone
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Kept as a constant so the tag set on the UI node and any lookup by tag use one string.
 */
const val FAQ_BANNER_CALL_BUTTON_TAG = "FAQ_BANNER_CALL_BUTTON_TAG"
const val FAQ_BANNER_TAG = "FAQ_BANNER_TAG"

@Composable
fun FAQBanner(phoneNumber: String) {
    // Read during composition because LocalContext is available only in composable scope; the
    // onClick lambda below runs later, outside composition, and uses this captured value.
    val context = LocalContext.current
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = DomSize.large,
                bottom = DomSize.large
            )
            .testTag(FAQ_BANNER_TAG),
        colors = CardDefaults.outlinedCardColors(containerColor = DomColor.backgroundSecondary),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = 1.dp),
        border = BorderStroke(width = 1.dp, color = DomColor.uiBackgroundBorder)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DomSize.regular),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text the width left over after the button is measured, so long
            // text wraps instead of pushing the button out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.dom_any_questions_about_your_order),
                color = DomColor.text300,
                style = DomTextStyle.subHeadSubHead2
            )
            // The same phoneNumber value feeds the button states and openPhone. Nothing here
            // formats or checks it, so an empty or malformed string reaches openPhone as given.
            OutlinedButton(
                modifier = Modifier
                    .padding(start = DomSize.small)
                    .testTag(FAQ_BANNER_CALL_BUTTON_TAG),
                states = OutlinedButtonStates(phoneNumber, true, contentColor = DomColor.blue),
                state = OutlinedButtonActionState(onClick = { context.openPhone(phoneNumber) })
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
fun FAQBannerPreview() {
    FAQBanner("555-010-0100")
}
