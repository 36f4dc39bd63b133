/*
 * Shows the text of a RoundedPillData as centred markdown inside a slightly raised rounded card on
 * the primary background. The card is composed only inside the block passed to
 * TakeIfNotNullOrBlank, which receives the text as a non-null String. The three Float constants
 * set the elevation and the padding around the markdown. The previews cover a two-line text, a
 * four-line text and an empty one.
 */
package com.bralenor.dompiecraftdsm.atoms.roundedPill

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so UI tests can find the card by this tag.
 */
const val ROUNDED_PILL_CARD_TAG = "roundedPillCardTag"

/**
 * These are plain Floats converted with .dp at use: 1dp elevation, 10dp left and right padding,
 * and 16dp top and bottom padding.
 */
internal val CARD_ELEVATION = 1f
internal val HORIZONTAL_PADDING = 10f
internal val VERTICAL_PADDING = 16f

// Limits the pill text to 3 lines

@Composable
fun RoundedPill(data: RoundedPillData) {
    data.text.TakeIfNotNullOrBlank { text ->
        Card(
            colors = CardDefaults.cardColors(containerColor = DomColor.regularPrimaryBackground),
            shape = RoundedCornerShape(DomSize.XXLarge),
            modifier = Modifier.testTag(ROUNDED_PILL_CARD_TAG),
            elevation = CardDefaults.cardElevation(defaultElevation = CARD_ELEVATION.dp),
        ) {
            Row(
                modifier = Modifier.wrapContentHeight().wrapContentWidth()
                    .padding(
                        horizontal = HORIZONTAL_PADDING.dp,
                        vertical = VERTICAL_PADDING.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text is parsed as markdown, so **NEW** turns into emphasis, centred in
                // the pill.
                DOMMarkdown(
                    data = DOMMarkdownData(
                        DomTextStyle.boostWeekLabel,
                        text,
                        Color.Black,
                        DomColor.text300,
                        TextAlign.Center,
                        12.sp,
                    )
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun RoundedPillPreview() {
    RoundedPill(
        RoundedPillData(
            text = "INCLUDING **NEW**\n PARMESAN STUFFED CRUST",
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun RoundedPillLongTextPreview() {
    RoundedPill(RoundedPillData(text = "INCLUDING **NEW** \n PARMESAN STUFFED CRUST\n AND\n **ALL TOPPINGS**"))
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun RoundedPillInvisiblePreview() {
    // An empty string exercises the branch where TakeIfNotNullOrBlank receives blank text.
    RoundedPill(RoundedPillData(text = ""))
}
