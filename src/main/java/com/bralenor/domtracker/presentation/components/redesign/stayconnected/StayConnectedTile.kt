/*
 * Renders a "stay connected" card: an uppercase title above a bordered inner card whose row pairs
 * a two-line text block with a button that opens an external link. The visible text comes from CMS
 * lookups keyed by DOMCMSEnumKeys, while the link comes from an Android string resource. The
 * Context used to open the link defaults to the composition's LocalContext but can be passed in.
 * Test tags from StayConnectedTileTags mark the outer card, subtitle, message and button so UI
 * tests can find them.
 */
package com.bralenor.domtracker.presentation.components.redesign.stayconnected

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.openUrl
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys.STAY_CONNECTED_FOLLOW_BTN
import com.bralenor.domtracker.DOMCMSEnumKeys.STAY_CONNECTED_FOLLOW_DESC
import com.bralenor.domtracker.DOMCMSEnumKeys.STAY_CONNECTED_FOLLOW_TITLE
import com.bralenor.domtracker.DOMCMSEnumKeys.STAY_CONNECTED_TITLE
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.R
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTileTags.STAY_CONNECTED_TILE_BUTTON_TAG
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTileTags.STAY_CONNECTED_TILE_MESSAGE_TAG
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTileTags.STAY_CONNECTED_TILE_SUBTITLE_TAG

/**
 * Takes no state or callbacks. Each recomposition reads the CMS strings and the string resource
 * again, and only a button click acts on the given context.
 */
@Composable
fun StayConnectedTile(
    context: Context = LocalContext.current
) {
    // Kotlin's uppercase() is locale-invariant, so the casing of the title does not change with
    // the device language.
    val title = DOMCMSStrings[STAY_CONNECTED_TITLE].uppercase()
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(StayConnectedTileTags.STAY_CONNECTED_TILE_CONTENT_TAG),
        shape = RoundedCornerShape(DomSize.Medium),
        colors = CardDefaults.cardColors(
            containerColor = DomColor.RegularSecondaryBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.Tiny),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DomSize.XSmall, horizontal = DomSize.Medium)
        ) {

            // semantics(mergeDescendants = true) with an empty block makes the title its own
            // merged accessibility node. This Text carries no test tag.
            Text(
                modifier = Modifier
                    .padding(DomSize.Small)
                    .align(Alignment.CenterHorizontally)
                    .semantics(mergeDescendants = true) {},
                text = title,
                color = DomColor.Blue800,
                style = DomTextStyle.MobileHeadLine2
            )
            // The inner card has zero elevation and a thin border instead of a shadow, so it shows
            // as an outlined panel inside the raised outer card.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(DomSize.Small),
                colors = CardDefaults.cardColors(
                    containerColor = DomColor.RegularSecondaryBackground
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = DomSize.Zero),
                border = BorderStroke(DomSize.Minimal, DomColor.UiBackgroundBorder)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = DomSize.Small, horizontal = DomSize.XSmall),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text block takes 65% of the row's width and leaves the rest for the
                    // button. For example, a row with 300dp of content width gives 195dp to the
                    // text and up to 105dp to the button.
                    Column(modifier = Modifier.fillMaxWidth(fraction = TEXT_SCREEN_PERCENTAGE)) {
                        Text(
                            modifier = Modifier
                                .padding(start = DomSize.XSmall)
                                .testTag(STAY_CONNECTED_TILE_SUBTITLE_TAG),
                            text = DOMCMSStrings[STAY_CONNECTED_FOLLOW_TITLE].uppercase(),
                            style = DomTextStyle.labelLabel3,
                            color = DomColor.TextSecondary,
                        )
                        // The message is read through cmsString rather than by indexing
                        // DOMCMSStrings, and unlike the title and subtitle it keeps its CMS
                        // casing.
                        Text(
                            modifier = Modifier
                                .padding(start = DomSize.XSmall)
                                .testTag(STAY_CONNECTED_TILE_MESSAGE_TAG),
                            text = cmsString(STAY_CONNECTED_FOLLOW_DESC),
                            style = DomTextStyle.bodyBody2,
                            color = DomColor.TextSecondary,
                        )
                    }
                    // stringResource is a composable call, so the link is resolved here during
                    // composition and captured by the click lambda, which cannot call it.
                    val stayUpdatedLink = stringResource(R.string.dom_tracker_stay_connected_button_link)
                    RoundedButton(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .testTag(STAY_CONNECTED_TILE_BUTTON_TAG),
                        states = RoundedButtonStates(
                            title = DOMCMSStrings[STAY_CONNECTED_FOLLOW_BTN],
                            containerColor = DomColor.Red,
                            contentColor = DomColor.White,
                            height = DomSize.XXLarge,
                            style = DomTextStyle.labelLabel3
                        ),
                        state = RoundedButtonActionState {
                            // The link is opened only on click, through the context passed in or
                            // the default LocalContext; composition itself never launches
                            // anything.
                            context.openUrl(stayUpdatedLink)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Fraction of the row width given to the text column; the button is laid out in the width that
 * remains.
 */
private const val TEXT_SCREEN_PERCENTAGE = 0.65f

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun StayConnectedTilePreview() {
    // Relies on the default LocalContext, so the preview needs no arguments.
    StayConnectedTile()
}
