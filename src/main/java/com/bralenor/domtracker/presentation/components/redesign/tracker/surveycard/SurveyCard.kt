/*
 * Draws a full-width, elevated rounded card with a centred, uppercased heading above a rounded
 * action button, both taken from a SurveyCardState. The TrackerThemeOptions value feeds the
 * background and colour helpers, so one card renders in the default or golden theme. The card
 * keeps no state; a button click goes straight to the state's onClick lambda.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.backgroundModifier
import com.bralenor.dompiecraftdsm.theme.tracker.currentStepCardTextColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

/**
 * Public tag constants let UI tests find the card, title and button without repeating the strings.
 */
const val SURVEY_CARD_BUTTON_TAG = "surveyCardButtonTag"
const val SURVEY_CARD_TAG = "surveyCardTag"
const val SURVEY_CARD_TITLE_TAG = "surveyCardTitleTag"

/**
 * Only the font size of mobileHeadLine2 is overridden for the button label; the rest of the
 * heading style is kept.
 */
private val BUTTON_FONT_SIZE = 20.sp

@Composable
fun SurveyCard(
    modifier: Modifier = Modifier,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
    state: SurveyCardState,
) {
    // One shape both clips the modifier and is passed as the Card shape, so the background drawn
    // inside stays within the rounded corners.
    val shape = RoundedCornerShape(DomSize.medium)

    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .testTag(SURVEY_CARD_TAG),
        shape = shape,
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny),
    ) {
        // The fill is set on the Column, not the Card; the helper gets a base colour plus the
        // theme options, so the result can change with the theme.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(options.backgroundModifier(DomColor.regularSecondaryBackground)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // There is no bottom padding because the button's vertical padding makes the gap.
            // Locale.ROOT keeps uppercasing the same on every device locale, so Turkish rules
            // never turn "i" into "İ".
            Text(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = DomSize.large,
                        top = DomSize.small,
                        end = DomSize.large,
                    )
                    .semantics { heading() }
                    .testTag(SURVEY_CARD_TITLE_TAG),
                text = state.title.uppercase(Locale.ROOT),
                color = options.currentStepCardTextColor(DomColor.blue),
                textAlign = TextAlign.Center,
                style = DomTextStyle.mobileHeadLine2,
            )

            // The button colour comes from the same helper as the title, with red as the base; the
            // two padding calls stack.
            RoundedButton(
                states = RoundedButtonStates(
                    title = state.buttonText.uppercase(Locale.ROOT),
                    containerColor = options.currentStepCardTextColor(DomColor.red),
                    contentColor = DomColor.white,
                    height = DomSize.jumbo,
                    style = DomTextStyle.mobileHeadLine2.copy(fontSize = BUTTON_FONT_SIZE),
                ),
                state = RoundedButtonActionState(
                    onClick = state.onClick,
                ),
                modifier = Modifier
                    .padding(vertical = DomSize.small)
                    .padding(horizontal = DomSize.regular)
                    .testTag(SURVEY_CARD_BUTTON_TAG),
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SurveyCardPreview() {
    // The trailing empty lambda fills onClick, the last parameter, so this preview's button does
    // nothing.
    SurveyCard(
        state = SurveyCardState(
            title = "we would love to hear about your experience, from ordering to first bite!",
            buttonText = "tell us how we did"
        ) {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SurveyCardGoldenThemePreview() {
    // Same content as the default preview, shown in the golden theme.
    SurveyCard(
        options = TrackerThemeOptions.GOLDEN,
        state = SurveyCardState(
            title = "we would love to hear about your experience, from ordering to first bite!",
            buttonText = "tell us how we did"
        ) {}
    )
}
