/*
 * Shows an estimated-time card: a rounded, raised Card wraps a themed background, and inside it a
 * padded Row places an icon before a Column holding the title and then the description from an
 * EstimatedTimeTileState. Each themed piece is requested from the TrackerThemeOptions: the
 * background, the icon's colour filter, and each text's content and colour. The colours blue800
 * and regularPrimaryBackground are passed in as defaults. The tile keeps no state of its own and
 * redraws only from its arguments. The private functions render it with sample pickup strings
 * under the golden and default themes.
 */
package com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.theme.lineHeight
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemedText
import com.bralenor.dompiecraftdsm.theme.tracker.backgroundModifier
import com.bralenor.dompiecraftdsm.theme.tracker.imageEstimatedTimeTile
import com.bralenor.dompiecraftdsm.theme.tracker.textEstimatedTimeTile
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * An estimated time tile component used to show an estimated time in which the user's order
 * will be delivered or made available for pickup at a particular store.
 *
 * @param state - the state of the tile
 * @param options - the theme options to apply to the tile styling
 */
@Composable
fun EstimatedTimeTile(
    state: EstimatedTimeTileState,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
) {
    // Material3's Card clips its content to its shape, so the background drawn by the inner Box
    // gets the DomSize.medium rounded corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(EstimatedTimeTileTags.ESTIMATED_TIME_TILE_TAG),
        shape = RoundedCornerShape(DomSize.medium),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny)
    ) {
        // fillMaxWidth comes before the themed modifier, so the background spans the card's full
        // width. blue800 is the colour passed in as the default.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(options.backgroundModifier(DomColor.blue800)),
            contentAlignment = Alignment.Center
        ) {
            // The two-value padding is horizontal then vertical: DomSize.regular at the sides and
            // DomSize.xSmall above and below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DomSize.regular, DomSize.xSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // End padding keeps DomSize.regular between the icon and the text column, and the
                // theme options choose the icon's colour filter.
                Image(
                    painter = painterResource(id = R.drawable.dom_estimated_time),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = DomSize.regular)
                        .testTag(EstimatedTimeTileTags.ESTIMATED_TIME_TILE_ICON_TAG),
                    colorFilter = options.imageEstimatedTimeTile()
                )
                // The column is as wide as its widest line, and the shorter line is centred under
                // it. TextAlign.Start only affects the lines inside one wrapping Text, so a short
                // description under a wider title sits centred.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Title and description go through the same theme function with the same
                    // default colour, so they differ only in the text style applied below.
                    val title: TrackerThemedText = options.textEstimatedTimeTile(
                        label = state.title,
                        defaultColor = com.bralenor.dompiecraftdsm.theme.DomColor.regularPrimaryBackground
                    )
                    val description: TrackerThemedText = options.textEstimatedTimeTile(
                        label = state.description,
                        defaultColor = com.bralenor.dompiecraftdsm.theme.DomColor.regularPrimaryBackground
                    )
                    // Uses labelLabel3 with the font size forced to 16sp and the line height to
                    // 18sp.
                    Text(
                        text = title.text,
                        modifier = Modifier
                            .testTag(EstimatedTimeTileTags.ESTIMATED_TIME_TILE_TITLE_TAG),
                        color = title.color,
                        style = DomTextStyle.labelLabel3.fontSize(16.sp).lineHeight(18.sp),
                        textAlign = TextAlign.Start
                    )
                    // Uses bodyBody1Bold at 20sp, with the line height equal to the font size.
                    Text(
                        text = description.text,
                        modifier = Modifier
                            .testTag(EstimatedTimeTileTags.ESTIMATED_TIME_TILE_DESCRIPTION_TAG),
                        color = description.color,
                        style = DomTextStyle.bodyBody1Bold.fontSize(20.sp).lineHeight(20.sp),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }
}

/**
 * Renders the tile with a fixed pickup title and time range under the golden theme.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun EstimatedTimeTilePremiumPreview() {
    EstimatedTimeTile(
        state = EstimatedTimeTileState(
            title = "Estimated Pickup Time",
            description = "2:00pm - 2:10pm"
        ),
        options = TrackerThemeOptions.GOLDEN
    )
}

/**
 * Uses the same sample strings and leaves options at its default.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun EstimatedTimeTilePreview() {
    EstimatedTimeTile(
        state = EstimatedTimeTileState(
            title = "Estimated Pickup Time",
            description = "2:00pm - 2:10pm"
        )
    )
}
