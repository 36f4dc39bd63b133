package com.bralenor.dompiecraftdsm.components.nationalCampaignTile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
private fun drawRibbon(text: String) {
    // The ribbon shape clips the blue background; without clip the background would fill the plain
    // rectangular bounds.
    Box(
        modifier = Modifier
            .clip(NationalCampaignTileRibbonShape())
            .background(color = DomColor.blue)
    ) {
        // Padding is inside the clip and background, so the blue ribbon shape grows with the text
        // and always leaves xSmall horizontal and xTiny vertical margin around it.
        Text(
            modifier = Modifier
                .padding(
                    start = DomSize.xSmall,
                    top = DomSize.xTiny,
                    end = DomSize.xSmall,
                    bottom = DomSize.xTiny,
                )
                .testTag(tag = "NationalCampaignTileRibbon"),
            text = text,
            color = DomColor.white,
            style = DomTextStyle.labelLabel3,
        )
    }
}

/**
 * Vertical xSmall padding spaces the title from the ribbon above and the description below.
 */
@Composable
private fun drawTitle(text: String) {
    // Test tags on each text let UI tests find ribbon, title and description separately.
    Text(
        text = text,
        modifier = Modifier
            .padding(
                top = DomSize.xSmall,
                bottom = DomSize.xSmall,
            )
            .testTag(tag = "NationalCampaignTileTitle"),
        color = DomColor.red,
        style = DomTextStyle.labelLabel1,
    )
}

@Composable
private fun drawDescription(text: String) {
    Text(
        text = text,
        modifier = Modifier.testTag(tag = "NationalCampaignTileDescription"),
        color = DomColor.text300,
        style = DomTextStyle.labelLabel5,
    )
}
