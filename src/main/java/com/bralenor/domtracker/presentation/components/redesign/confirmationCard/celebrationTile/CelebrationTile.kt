/*
 * Draws a full-width row with an icon followed by a themed label, both taken from a
 * CelebrationTileState. The label's text and colour come from the theme options' textGradient.
 * That call is given the size the label last measured to. This size is kept in remembered state
 * that the Text's layout callback fills, so the first pass passes null and a later pass passes the
 * measured size. The private functions render the tile with fixed sample data under the default
 * and golden themes.
 */
package com.bralenor.domtracker.presentation.components.redesign.confirmationCard.celebrationTile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.textGradient
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings

/**
 * A celebration tile with a key message such as Thank you for your order and a corresponding
 * icon. The tile can be themed using [TrackerThemeOptions.GOLDEN].
 *
 * @param state - the state of the tile
 * @param options - the theme options to apply to the tile
 */
@Composable
fun CelebrationTile(
    state: CelebrationTileState,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT
) {
    // Starts as null because no layout has run yet. Writing it from onTextLayout recomposes this
    // function, and mutableStateOf compares by equality, so writing an unchanged size such as
    // 300x60 again does not start another pass.
    var textSize: IntSize? by remember { mutableStateOf(null) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(CelebrationTileTags.CELEBRATION_TEXT_CONTENT_TAG),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at DomSize.large and sits first, so the label begins after the icon
        // plus DomSize.xSmall of padding.
        Image(
            painter = painterResource(state.icon),
            contentDescription = "",
            modifier = Modifier
                .size(DomSize.large)
                .testTag(CelebrationTileTags.CELEBRATION_ICON_TILE_TAG)
        )
        // This reads textSize, so the result is recomputed whenever the label's measured size
        // changes.
        val text = options.textGradient(
            label = state.label,
            defaultColor = DomColor.rewardRegularText,
            textSize = textSize
        )
        // Shows the themed result's text and colour rather than the raw state label.
        Text(
            text = text.text,
            modifier = Modifier
                .padding(start = DomSize.xSmall)
                .testTag(CelebrationTileTags.CELEBRATION_TEXT_TILE_TAG),
            color = text.color,
            style = DomTextStyle.mobileHeadLine2,
            onTextLayout = { textLayoutResult ->
                textSize = textLayoutResult.size
            }
        )
    }
}

/**
 * Renders the tile with the celebration drawable and the thank-you string under the default theme.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CelebrationTilePreview() {
    CelebrationTile(
        CelebrationTileState(
            icon = R.drawable.dom_celebration,
            label = DOMCMSStrings.get(DOMCMSEnumKeys.THANK_YOU_FOR_YOUR_ORDER)
        ),
        options = TrackerThemeOptions.DEFAULT
    )
}

/**
 * Uses the same sample data as the default rendering, but with the golden theme.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CelebrationTilePreviewGold() {
    CelebrationTile(
        state = CelebrationTileState(
            icon = R.drawable.dom_celebration,
            label = DOMCMSStrings.get(DOMCMSEnumKeys.THANK_YOU_FOR_YOUR_ORDER)
        ),
        options = TrackerThemeOptions.GOLDEN
    )
}
