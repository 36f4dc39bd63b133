/*
 * Renders a full-width outlined card with an uppercased CMS question on the left and a call button
 * on the right. A tap on the button first hands its label to onPhoneNumberClick, then calls
 * openPhone with phoneNumber on the context taken from LocalContext. The accessibility click
 * action calls only openPhone. Two test tags let UI tests find the card and the button.
 */
package com.bralenor.domtracker.presentation.components

import android.content.Context
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.openPhone
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings

/**
 * Test tag on the outer card, used to find the banner in UI tests.
 */
const val FAQ_BANNER_TAG = "FAQ_BANNER_TAG"

/**
 * Test tag on the call button, kept apart from the card tag so tests can target the button alone.
 */
const val FAQ_BANNER_CALL_BUTTON_TAG = "FAQ_BANNER_CALL_BUTTON_TAG"

@Composable
fun FAQBanner(phoneNumber: String, onPhoneNumberClick: (String) -> Unit) {
    // Read once during composition so the click lambdas, which run later, can call openPhone on
    // it.
    val context: Context = LocalContext.current
    // Every elevation state uses DomSize.minimal, so the card keeps the same elevation when
    // pressed, focused or hovered.
    OutlinedCard(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    vertical = DomSize.large,
                )
                .testTag(FAQ_BANNER_TAG),
        colors =
            CardDefaults.outlinedCardColors(containerColor = DomColor.backgroundSecondary),
        elevation =
            CardDefaults.outlinedCardElevation(
                defaultElevation = DomSize.minimal,
                pressedElevation = DomSize.minimal,
                focusedElevation = DomSize.minimal,
                hoveredElevation = DomSize.minimal,
            ),
        border = BorderStroke(DomSize.minimal, DomColor.uiBackgroundBorder),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(all = DomSize.regular),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text all width left after the button, which keeps the button at
            // the end of the row.
            Text(
                text =
                    DOMCMSStrings.get(DOMCMSEnumKeys.ANY_QUESTION_ABOUT_YOUR_ORDER)
                        .uppercase(),
                modifier = Modifier.weight(1f).semantics(mergeDescendants = true) {},
                color = DomColor.text300,
                style = DomTextStyle.subHeadSubHead2,
            )
            // Resolved here during composition because the semantics block that labels the
            // accessibility action is not composable.
            val callText = cmsString(DOMCMSEnumKeys.CALL)
            OutlinedButton(
                modifier =
                    Modifier.padding(start = DomSize.small)
                        .testTag(FAQ_BANNER_CALL_BUTTON_TAG)
                        .semantics(mergeDescendants = true) {
                            // Accessibility click action dials the number directly
                            onClick(label = callText) {
                                context.openPhone(phoneNumber)
                                // Returning true reports the accessibility action as handled.
                                true
                            }
                        },
                states = OutlinedButtonStates(phoneNumber, true, false, DomColor.blue),
                state =
                    OutlinedButtonActionState { label ->
                        onPhoneNumberClick(label)
                        // Runs after onPhoneNumberClick, so the callback sees the click before the
                        // phone is opened.
                        context.openPhone(phoneNumber)
                    },
            )
        }
    }
}

/**
 * Preview with a sample number and an empty callback, both kept out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun FAQBannerPreview() {
    FAQBanner(
        phoneNumber = "555-010-0199",
        onPhoneNumberClick = @ExcludeFromJacocoGeneratedReport { },
    )
}
