/*
 * Draws a full-width rounded card with a centred heading above a column of red buttons, one per
 * label and callback pair, in list order. Spacing, colours and sizes come from the DomSize,
 * DomColor and DomTextStyle tokens. The card, the title and each button carry a test tag from
 * CallToActionCardTags. Each button's tag gets its list index added, so tests can find a button by
 * its position.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta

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
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta.CallToActionCardTags.CTA_CARD_BUTTON_TAG
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta.CallToActionCardTags.CTA_CARD_TAG
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta.CallToActionCardTags.CTA_CARD_TITLE_TAG

/**
 * Each pair's first value is the button label and its second runs when that button is pressed; an
 * empty list gives a card that shows only the title.
 */
@Composable
fun CallToActionCard(title: String, actionsList: List<Pair<String, () -> Unit>>) {
    // Horizontal padding sits on the inner Column, not on the Card, so the card's background spans
    // the full width while its content is inset.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(CTA_CARD_TAG),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(containerColor = DomColor.regularSecondaryBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.regular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Merging descendants and marking the text as a heading lets accessibility services
            // announce the title as a single heading node.
            Text(
                text = title,
                color = DomColor.blue,
                textAlign = TextAlign.Center,
                style = DomTextStyle.mobileHeadLine2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DomSize.small)
                    .testTag(CTA_CARD_TITLE_TAG)
                    .semantics(mergeDescendants = true) { heading() },
            )
            // The index makes each button's tag unique even when labels repeat, for example the
            // second pair gets "CTACardButton1".
            actionsList.forEachIndexed { index, (text, performAction) ->
                RoundedButton(
                    states = RoundedButtonStates(
                        title = text,
                        containerColor = DomColor.red,
                        contentColor = DomColor.white,
                        height = DomSize.jumbo,
                        style = DomTextStyle.mobileHeadLine2
                            .copy(fontSize = 20.sp),
                    ),
                    state = RoundedButtonActionState(performAction),
                    modifier = Modifier
                        .padding(vertical = DomSize.small)
                        .testTag("$CTA_CARD_BUTTON_TAG$index"),
                )
            }
        }
    }
}

/**
 * Preview-only sample with two no-op actions, kept out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CallToActionCardPreview() {
    CallToActionCard(
        title = "Call to Action Card",
        actionsList = listOf(
            Pair("Action 1") {},
            Pair("Action 2") {},
        ),
    )
}
