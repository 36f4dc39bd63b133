/*
 * Renders one centred label over a full-width yellow300 strip and gives it a test tag. The empty
 * semantics block with mergeDescendants makes the text a single accessibility node.
 */
package com.bralenor.dompiecraftdsm.components.techTesterBanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag set on the banner text, so UI tests can find it.
 */
const val TECH_TESTER_BANNER_TAG: String = "TechTesterBannerTag"

/**
 * Full-width notice shown to tech testers, with the given text read as one item.
 */
@Composable
fun TechTesterBanner(modifier: Modifier = Modifier, text: String) {
    // Modifier order matters here. The caller's modifier applies first, then the full width, then
    // the background before the padding, so the background also fills the padded area around the
    // text.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(color = DomColor.yellow300, shape = RectangleShape)
            .padding(horizontal = DomSize.regular, vertical = DomSize.xSmall)
            .testTag(TECH_TESTER_BANNER_TAG)
            .semantics(mergeDescendants = true) {},
        color = DomColor.text300,
        style = DomTextStyle.labelLabel2,
        textAlign = TextAlign.Center,
    )
}
