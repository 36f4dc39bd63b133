/*
 * Exposes the public Tag composable, which passes its modifier and TagDataUI straight to
 * CreateNewTag, so all drawing and styling is decided there from the text and TagStyleUI carried
 * in data. The rest of the file is a set of private sample composables that stack tags on a dark
 * card, one card per style family. Each card shows a style next to its repeats and, for the A2
 * families, next to its Small variant. Every card reads the same width and background constants,
 * so changing those changes all samples at once.
 */
package com.bralenor.dompiecraftdsm.components.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public string constants at package level; any code that compares against these exact values has
 * to change with them if they are renamed.
 */
const val TAG_TEXT_TAG = "tagTextTag"
const val STYLE_A_RED_TAG = "styleARedTag"

/**
 * Kept as a plain Float and turned into dp at each use, so 187f becomes 187.dp. Samples that use
 * width() fix only the horizontal size, while those that use size() make a 187 by 187 dp square.
 */
private val PREVIEW_CARD_SIZE = 187f
/**
 * Dark card colour shared by every sample, so all tag styles are judged against the same backdrop.
 */
private val PREVIEW_CARD_BACKGROUND = DomColor.warmGray900

/**
 * Holds no state and forwards both arguments unchanged, with modifier defaulting to the empty
 * Modifier. Any change in appearance therefore has to be made in CreateNewTag or in the TagDataUI
 * and TagStyleUI values passed in.
 */
@Composable
fun Tag(
    modifier: Modifier = Modifier,
    data: TagDataUI
) {
    CreateNewTag(modifier, data)
}

/**
 * Width-only card: the column height follows its content, so the card height comes from three tags
 * plus two spacers of DomSize.small.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("StandardTestTag")
private fun TagStyleARedPreview() {
    // Background is applied before padding, so the dark fill covers the whole card and the
    // DomSize.regular inset only pushes the tags inward. Swapping the two calls would leave an
    // unpainted border around the fill.
    Column(
        modifier =
            Modifier
                .width(PREVIEW_CARD_SIZE.dp)
                .background(PREVIEW_CARD_BACKGROUND, RectangleShape)
                .padding(DomSize.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same text and style are repeated three times, with explicit Spacers giving two gaps
        // of DomSize.small between them.
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleARed))
        Spacer(modifier = Modifier.height(DomSize.small))
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleARed))
        Spacer(modifier = Modifier.height(DomSize.small))
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleARed))
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("StandardTestTag")
private fun TagStyleAInvertedPreview() {
    Column(
        modifier =
            Modifier
                .width(PREVIEW_CARD_SIZE.dp)
                .background(PREVIEW_CARD_BACKGROUND, RectangleShape)
                .padding(DomSize.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same layout as the red card; only the style changes, to StyleAInverted.
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleAInverted))
        Spacer(modifier = Modifier.height(DomSize.small))
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleAInverted))
        Spacer(modifier = Modifier.height(DomSize.small))
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleAInverted))
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("StandardTestTag")
private fun TagStyleABluePreview() {
    Column(
        modifier =
            Modifier
                .width(PREVIEW_CARD_SIZE.dp)
                .background(PREVIEW_CARD_BACKGROUND, RectangleShape)
                .padding(DomSize.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same layout again, using StyleABlue for all three tags.
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleABlue))
        Spacer(modifier = Modifier.height(DomSize.small))
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleABlue))
        Spacer(modifier = Modifier.height(DomSize.small))
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleABlue))
    }
}

/**
 * Fixed square card: size() pins the height at 187 dp, so the card does not grow with the number
 * of tags inside it.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("StandardTestTag")
private fun TagStyleA2RedPreview() {
    // spacedBy inserts DomSize.small only between neighbouring children, so four tags get three
    // gaps. This matches the spacing that the Spacer-based samples build by hand.
    Column(
        modifier =
            Modifier
                .size(PREVIEW_CARD_SIZE.dp)
                .background(PREVIEW_CARD_BACKGROUND, RectangleShape)
                .padding(DomSize.regular),
        verticalArrangement = Arrangement.spacedBy(DomSize.small),
        horizontalAlignment = Alignment.Start
    ) {
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2Red
                )
        )
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2Red
                )
        )
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2Red
                )
        )
        // The last entry swaps in StyleA2SmallRed, so the small variant sits directly under the
        // regular ones for comparison.
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2SmallRed
                )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("StandardTestTag")
private fun TagStyleA2InvertedPreview() {
    Column(
        modifier =
            Modifier
                .size(PREVIEW_CARD_SIZE.dp)
                .background(PREVIEW_CARD_BACKGROUND, RectangleShape)
                .padding(DomSize.regular),
        verticalArrangement = Arrangement.spacedBy(DomSize.small),
        horizontalAlignment = Alignment.Start
    ) {
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2Inverted
                )
        )
        // The inverted card holds one regular tag and one small tag rather than repeats.
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2SmallInverted
                )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("StandardTestTag")
private fun TagStyleA2BluePreview() {
    Column(
        modifier =
            Modifier
                .size(PREVIEW_CARD_SIZE.dp)
                .background(PREVIEW_CARD_BACKGROUND, RectangleShape)
                .padding(DomSize.regular),
        verticalArrangement = Arrangement.spacedBy(DomSize.small),
        horizontalAlignment = Alignment.Start
    ) {
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2Blue
                )
        )
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2Blue
                )
        )
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2Blue
                )
        )
        // The small blue variant is placed last, as in the red card.
        Tag(
            data =
                TagDataUI(
                    "Member Exclusive",
                    style = TagStyleUI.StyleA2SmallBlue
                )
        )
    }
}

/**
 * Despite this function's name, every tag here uses TagStyleUI.StyleAGold, in the same width-only
 * layout as the other StyleA cards.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("StandardTestTag")
private fun TagStyleCBlackAndGoldPreview() {
    Column(
        modifier =
            Modifier
                .width(PREVIEW_CARD_SIZE.dp)
                .background(PREVIEW_CARD_BACKGROUND, RectangleShape)
                .padding(DomSize.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleAGold))
        Spacer(modifier = Modifier.height(DomSize.small))
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleAGold))
        Spacer(modifier = Modifier.height(DomSize.small))
        Tag(data = TagDataUI("New Crust!", style = TagStyleUI.StyleAGold))
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("StandardTestTag")
private fun TagStyleBPreview() {
    Column(
        modifier =
            Modifier
                .size(PREVIEW_CARD_SIZE.dp)
                .background(PREVIEW_CARD_BACKGROUND, RectangleShape)
                .padding(DomSize.regular),
        verticalArrangement = Arrangement.spacedBy(DomSize.small),
        horizontalAlignment = Alignment.Start
    ) {
        // Longer text on StyleB. Each tag can use at most 187 dp minus twice DomSize.regular of
        // width, because the padding sits inside the fixed square.
        Tag(
            data =
                TagDataUI(
                    "Available in Large only",
                    style = TagStyleUI.StyleB
                )
        )
        Tag(
            data =
                TagDataUI(
                    "Available in Large only",
                    style = TagStyleUI.StyleB
                )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("StandardTestTag")
private fun TagStyleDisabledPreview() {
    Column(
        modifier =
            Modifier
                .size(PREVIEW_CARD_SIZE.dp)
                .background(PREVIEW_CARD_BACKGROUND, RectangleShape)
                .padding(DomSize.regular),
        verticalArrangement = Arrangement.spacedBy(DomSize.small),
        horizontalAlignment = Alignment.Start
    ) {
        // A single tag in the Disabled style, with the same text as the StyleB card so the two can
        // be compared.
        Tag(
            data =
                TagDataUI(
                    "Available in Large only",
                    style = TagStyleUI.Disabled
                )
        )
    }
}
