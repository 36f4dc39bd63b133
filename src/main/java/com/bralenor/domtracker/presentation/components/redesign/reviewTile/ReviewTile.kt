/*
 * Draws a full-width card that asks the user for feedback, with a centred headline above one
 * button, and calls the caller's onAction when the button is tapped. Both texts are looked up
 * through DOMCMSStrings by DOMCMSEnumKeys. The card, the title and the button each carry a tag
 * from ReviewTileTags, so UI tests can find them.
 */
package com.bralenor.domtracker.presentation.components.redesign.reviewTile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.presentation.components.redesign.reviewTile.ReviewTileTags.REVIEW_TILE_CONTAINER_TAG
import com.bralenor.domtracker.presentation.components.redesign.reviewTile.ReviewTileTags.REVIEW_TILE_FEEDBACK_CTA_TAG
import com.bralenor.domtracker.presentation.components.redesign.reviewTile.ReviewTileTags.REVIEW_TILE_TITLE_TAG

@Composable
fun ReviewTile(onAction: () -> Unit) {
    // The card fills the parent's width, and its rounded DomSize.medium shape and card elevation
    // frame the coloured Column inside it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(REVIEW_TILE_CONTAINER_TAG),
        shape = RoundedCornerShape(DomSize.medium),
        elevation = DomElevation.card,
    ) {
        // The background comes before the padding, so the colour also fills the padded area; in
        // the other order the padding would stay uncoloured. The title's fillMaxWidth stretches
        // this Column to the card's width.
        Column(
            modifier = Modifier
                .background(DomColor.regularSecondaryBackground)
                .padding(all = DomSize.regular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth together with TextAlign.Center keeps the text centred even when a long
            // title wraps onto several lines.
            Text(
                text = DOMCMSStrings.get(DOMCMSEnumKeys.WE_WANT_TO_HEAR_FROM_YOU),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(REVIEW_TILE_TITLE_TAG),
                color = DomColor.blue,
                textAlign = TextAlign.Center,
                style = DomTextStyle.mobileHeadLine2,
            )

            // Keeps a DomSize.regular gap between the headline and the button.
            Spacer(modifier = Modifier.height(DomSize.regular))

            // The label takes the labelLabel4 style with its size changed to 18.sp. The click
            // lambda calls onAction on each tap.
            RoundedButton(
                states = RoundedButtonStates(
                    title = DOMCMSStrings.get(DOMCMSEnumKeys.TELL_US_HOW_WE_DID),
                    containerColor = DomColor.red,
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel4.fontSize(18.sp),
                ),
                state = RoundedButtonActionState(onClick = { onAction() }),
                modifier = Modifier.testTag(REVIEW_TILE_FEEDBACK_CTA_TAG),
            )
        }
    }
}

/**
 * Shows the tile with a no-op callback, and the annotation keeps it out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ReviewTilePreview() {
    ReviewTile(
        onAction = {},
    )
}
