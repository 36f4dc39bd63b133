/*
 * Renders a fixed-size blue card that acts as one radio-button tap target, showing a title and a
 * plus icon in a circle. MoreOptionsSelector takes its width and height from the size in
 * MoreOptionsSelectorData and its click handler from MoreOptionsSelectorAction. The Card sets the
 * outer size and shape, an inner Box fills it and handles clicks and accessibility, and the text
 * and icon are laid out inside that Box. The public tag constants let UI tests find each of these
 * layers, and the previews render the card at four OptionsSelectorSize values.
 */
package com.bralenor.dompiecraftdsm.components.moreOptionsSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The caller's modifier is applied before the width and height from moreOptionSelectorData.size,
 * then the card tag is added.
 */
@Composable
fun MoreOptionsSelector(
    modifier: Modifier = Modifier,
    moreOptionSelectorData: MoreOptionsSelectorData,
    moreOptionSelectorAction: MoreOptionsSelectorAction
) = Card(
    modifier = modifier
        .width(moreOptionSelectorData.size.width)
        .height(moreOptionSelectorData.size.height)
        .testTag(MORE_OPTION_SELECTOR_TAG),
    shape = CARD_ROUNDED_CORNER_SHAPE,
    elevation = DomElevation.card
) {
    // The title is read once and used as the visible text, the content description and the click
    // label, so what is shown and what is announced stay the same.
    val title = moreOptionSelectorData.title
    val action = moreOptionSelectorAction
    // The Box fills the card so the whole card surface, not just the text or icon, receives clicks
    // and the blue background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DomColor.blue)
            .semantics(mergeDescendants = true) {
                contentDescription = title
                role = Role.RadioButton
            }
            .clickable(
                onClickLabel = title,
                role = Role.RadioButton,
                onClick = action.onClick
            )
            .testTag(MORE_OPTION_BOX_TAG)
    ) {
        // The Text has no align modifier, so it sits at the top start of the Box. Its bottom
        // padding is zero, so the text is only inset from the top, start and end.
        Text(
            title,
            modifier = Modifier
                .padding(
                    start = DomSize.regular,
                    top = DomSize.small,
                    end = DomSize.small,
                    bottom = 0.dp
                )
                .testTag(MORE_OPTION_TEXT_TAG),
            color = DomColor.white,
            style = DomTextStyle.bodyBody1Bold,
        )

        // Plus icon in a circle, pinned to the bottom end of the card
        Box(
            modifier = Modifier
                .padding(DomSize.small)
                .align(Alignment.BottomEnd)
                .background(DomColor.regularPrimaryBackground, CircleShape)
                .size(ICON_CIRCLE_SIZE)
                .testTag(MORE_OPTION_ICON_TAG)
        ) {
            // A 16dp icon centred in the 32dp circle leaves 8dp on each side. invisibleToUser
            // hides the icon from accessibility services even though it has a description, so the
            // merged node is described by the title alone.
            Icon(
                painter = painterResource(R.drawable.dom_plus),
                contentDescription = PLUS_CONTENT_DESCRIPTION,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(ICON_SIZE)
                    .semantics { invisibleToUser() },
                tint = DomColor.blue
            )
        }
    }
}


/**
 * Each preview wraps the card in a Column and passes an empty onClick, so only the size differs
 * between the four previews.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun MoreOptionsSelectorFullScreenPreview() {
    Column {
        MoreOptionsSelector(
            moreOptionSelectorData = MoreOptionsSelectorData(
                title = "Add More Toppings",
                size = OptionsSelectorSize.FullScreen
            ),
            moreOptionSelectorAction = MoreOptionsSelectorAction(onClick = {})
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun MoreOptionsSelectorLargePreview() {
    Column {
        MoreOptionsSelector(
            moreOptionSelectorData = MoreOptionsSelectorData(
                title = "Add More Toppings",
                size = OptionsSelectorSize.Large
            ),
            moreOptionSelectorAction = MoreOptionsSelectorAction(onClick = {})
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun MoreOptionsSelectorMediumPreview() {
    Column {
        MoreOptionsSelector(
            moreOptionSelectorData = MoreOptionsSelectorData(
                title = "Add More Toppings",
                size = OptionsSelectorSize.Medium
            ),
            moreOptionSelectorAction = MoreOptionsSelectorAction(onClick = {})
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun MoreOptionsSelectorSmallPreview() {
    Column {
        MoreOptionsSelector(
            moreOptionSelectorData = MoreOptionsSelectorData(
                title = "Add More Toppings",
                size = OptionsSelectorSize.Small
            ),
            moreOptionSelectorAction = MoreOptionsSelectorAction(onClick = {})
        )
    }
}

private const val PLUS_CONTENT_DESCRIPTION = "Plus"

/**
 * This 12dp corner radius shapes the card.
 */
private val CARD_ROUNDED_CORNER_SHAPE = RoundedCornerShape(12.dp)
private val ICON_CIRCLE_SIZE = 32.dp
private val ICON_SIZE = 16.dp

/**
 * These tags are public so tests can target the card, text, clickable box and icon circle
 * separately.
 */
const val MORE_OPTION_SELECTOR_TAG = "moreOptionSelectorTag"
const val MORE_OPTION_TEXT_TAG = "moreOptionTextTag"
const val MORE_OPTION_BOX_TAG = "moreOptionBoxTag"
const val MORE_OPTION_ICON_TAG = "moreOptionIconTag"
