/*
 * Draws a small red badge with white text showing a quantity string, shifted by the given offsets
 * and tagged for UI tests. The optional kind gives the text its spoken description, and a preview
 * shows the badge inside a 10 dp row.
 */
package com.bralenor.dompiecraftdsm.atoms.quantityBadge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tests find the badge container by this tag and its inner text by QUANTITY_BADGE_TEXT_TAG.
 */
const val QUANTITY_BADGE_TAG = "QuantityBadge"
const val QUANTITY_BADGE_TEXT_TAG = "QuantityBadgeText"

/**
 * Only the font size of labelLabel3 is replaced, so every other style attribute still comes from
 * DomTextStyle.
 */
@Suppress("MagicNumber")
private val BADGE_TEXT_FONT_SIZE = 12.sp

@Composable
fun QuantityBadge(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    quantity: String,
    kind: String? = null,
) {
    // The caller's modifier comes first; width and height are the badge's x and y offsets (the
    // callers pass badge positions), then the test tag.
    Badge(
        modifier = modifier.offset(x = width, y = height).testTag(QUANTITY_BADGE_TAG),
        containerColor = DomColor.red,
        contentColor = DomColor.white,
    ) {
        // The quantity is shown exactly as passed, with no number formatting or capping.
        Text(
            text = quantity,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Without a description the text is hidden from accessibility services
                    if (kind != null) {
                        // Any non-null kind becomes the content description of the text node
                        // itself.
                        contentDescription = kind
                    } else {
                        hideFromAccessibility()
                    }
                }.testTag(QUANTITY_BADGE_TEXT_TAG),
            style = DomTextStyle.labelLabel3.copy(fontSize = BADGE_TEXT_FONT_SIZE),
        )
    }
}

@Composable
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
private fun QuantityBadgePreview() {
    Row(
        modifier = Modifier
            .size(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge is moved DomSize.xTiny to the right and 2 dp down, and it shows the default
        // with no kind.
        QuantityBadge(
            width = DomSize.xTiny,
            height = 2.dp,
            quantity = "2",
        )
    }
}
