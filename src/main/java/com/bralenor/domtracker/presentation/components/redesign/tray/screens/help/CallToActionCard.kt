/*
 * Draws a full-width card with a centered title above one button that runs the caller's callback
 * when pressed. The card, title and button each get a test tag from CallToActionCardTags so UI
 * tests can find them. Colors, sizes and text styles come from the design-system theme and token
 * objects, and a preview function shows the card with sample text.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

// A simple Card with a title and a bottom button which can be used as a call to action.
@Composable
fun CallToActionCard(
    title: String,
    buttonText: String,
    onClick: () -> Unit = {}
) {
    // The card fills the parent's width, with medium rounded corners and a tiny default elevation.
    // The inner Column's horizontal padding keeps the title and button off the card edges.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(CallToActionCardTags.CTA_CARD_TAG),
        shape = RoundedCornerShape(DomSize.Medium),
        colors = CardDefaults.cardColors(containerColor = DomColor.RegularSecondaryBackground),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = DomSize.Tiny
            ),
        content = {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DomSize.Regular)
            ) {
                // The title spans the full column width, so center alignment centers it across the
                // card; the top padding separates it from the card's upper edge.
                Text(
                    text = title,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = DomSize.Small)
                            .testTag(CallToActionCardTags.CTA_CARD_TITLE_TAG),
                    color = DomColor.Blue,
                    textAlign = TextAlign.Center,
                    style = DomTextStyle.MobileHeadLine2
                )
                // The button uses the headline style with its font size overridden to 20sp.
                // onClick is passed through unchanged, so with the default empty lambda the button
                // does nothing when pressed.
                RoundedButton(
                    type = RoundedButtonStates(
                        title = buttonText,
                        containerColor = DomColor.Red,
                        style = DomTextStyle.MobileHeadLine2.copy(fontSize = 20.sp),
                        contentColor = DomColor.White,
                        componentHeight = DomSize.Jumbo
                    ),
                    state = RoundedButtonActionState(onClick),
                    modifier =
                        Modifier
                            .padding(vertical = DomSize.Small)
                            .testTag(CallToActionCardTags.CTA_CARD_BUTTON_TAG)
                )
            }
        }
    )
}

/**
 * The annotation keeps this preview out of Jacoco coverage reports.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CallToActionCardPreview() {
    CallToActionCard("Call to Action Card", "CTA")
}
