/*
 * Draws a full-width row in which a label sits centered between two gray divider lines, with large
 * padding above and below. The caller's modifier comes first in the chain, so anything it sets is
 * applied before the test tag, the width and the padding.
 */
package com.bralenor.dompiecraftdsm.atoms.dividerWithText

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val CARRYOUT_DIVIDER_TAG = "carryoutDivider"
const val CARRYOUT_DIVIDER_TEXT_TAG = "carryoutDivider"

@Composable
fun DividerWithText(
    dividerText: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .testTag(CARRYOUT_DIVIDER_TAG)
            .fillMaxWidth()
            .padding(
                top = DomSize.large,
                bottom = DomSize.large,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both side boxes have weight 1f. The text takes its own width first, and the rest of the
        // row is split equally between the boxes, which keeps the label centered. For example, a
        // 300dp row with 40dp of text leaves 130dp per side.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            HorizontalDivider(color = DomColor.coolGray200)
        }
        // The xSmall start and end padding counts toward the text's own width, so it keeps the
        // lines from touching the label.
        Text(
            text = dividerText,
            modifier = Modifier
                .testTag(CARRYOUT_DIVIDER_TAG)
                .padding(
                    start = DomSize.xSmall,
                    end = DomSize.xSmall,
                ),
            color = DomColor.text200,
            textAlign = TextAlign.Center,
            style = DomTextStyle.labelLabel5,
        )
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            HorizontalDivider(color = DomColor.coolGray200)
        }
    }
}

/**
 * Renders the divider with a short sample label.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DividerWithTextPreview() {
    DividerWithText("or")
}
