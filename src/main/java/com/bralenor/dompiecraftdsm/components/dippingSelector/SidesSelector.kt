/*
 * Draws one selectable card for a side item: an image, a title row with optional disclaimer icons
 * and checkbox, an optional tag, and a quantity editor once the item is selected. The composable
 * keeps no selection or quantity state of its own. It reads SidesSelectorData and
 * SidesSelectorState and reports taps through SidesSelectorActions, so the caller must update
 * isSelected and quantity and recompose for any change to show. The card's size and border depend
 * on whether it sits in a horizontal scroll row or a grid. For accessibility, only the outer
 * clickable box is announced; the image, title, checkbox and tag are hidden from TalkBack.
 */
package com.bralenor.dompiecraftdsm.components.dippingSelector

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.quantityEditor.QuantityEditor
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.dompiecraftdsm.utils.disclaimerIconNameToInt
import com.bralenor.dompiecraftdsm.utils.domCustomTag

/**
 * Compared with data.id in getImageTileType. Only an exact match gives the "Dipping Cups" tile
 * type; every other id, including the empty id used by the previews, gives "Sides".
 */
const val DIPPING_CUP_ID = "DIPPINGCUP"

private val CORNER_SHAPE_SIZE = 12.dp
private val CARD_ELEVATION = 1.dp

private val HORIZONTAL_SCROLL_SELECTOR_WIDTH = 164.dp
/**
 * Horizontal scroll cards are square (164 x 164 dp), while grid cards are 228 x 171 dp.
 */
val HORIZONTAL_SCROLL_SELECTOR_HEIGHT = HORIZONTAL_SCROLL_SELECTOR_WIDTH
private val GRID_SELECTOR_WIDTH = 228.dp
val GRID_SELECTOR_HEIGHT = 171.dp

private val BORDER_STROKE_SELECTED = 2.dp
private val BORDER_COLOR_SELECTED = DomColor.blue

/**
 * The unselected grid border reuses the 1 dp card elevation value as its stroke width.
 */
private val GRID_BORDER_STROKE_UNSELECTED = CARD_ELEVATION
private val GRID_BORDER_COLOR_UNSELECTED = DomColor.uiBackgroundBorder

private val PREVIEW_SIDES_SELECTOR_TITLE = "Blue Cheese"
private val PREVIEW_SIDES_SELECTOR_LONG_TITLE = "Blue Cheese Long Text"

/**
 * Test tags that UI tests use to find each part of the card; the box and card tags are fixed,
 * while the outer card's tag comes from data.tagIdentifier.
 */
const val SIDE_SELECTOR_IMAGE = "SideSelectorImage"
const val SIDE_SELECTOR_BOX = "SideSelectorBox"
const val SIDE_SELECTOR_CARD = "SideSelectorCard"
const val SIDE_SELECTOR_TITLE = "SideSelectorTitle"
const val SIDE_SELECTOR_CHECKBOX = "SideSelectorCheckbox"
/**
 * Passed unchanged as the disclaimer Icon's contentDescription, so every disclaimer icon gets this
 * same text whatever its name.
 */
const val DISCLAIMER_ICON_DESCRIPTION = "disclaimer_icon_description"
/**
 * Both the box click and the checkbox call onSelectionChanged with no argument, so the caller must
 * work out the new value, for example by negating isSelected as the previews do. onQuantityChanged
 * can only fire while the card is selected, because the quantity editor exists only then.
 */
@Composable
fun SidesSelector(
    data: SidesSelectorData,
    state: SidesSelectorState,
    actions: SidesSelectorActions,
) {
    // Card size and border come from state, so switching isHorizontalScrollView or isSelected
    // changes both the dimensions and the outline on the next recomposition.
    Card(
        modifier = Modifier
            .setSize(state.isHorizontalScrollView)
            .testTag(data.tagIdentifier),
        shape = RoundedCornerShape(CORNER_SHAPE_SIZE),
        elevation = CardDefaults.cardElevation(defaultElevation = CARD_ELEVATION),
        border = getBorder(state.isSelected, state.isHorizontalScrollView),
    ) {
        // Both descriptions are read from the current selection. The current one is spoken as part
        // of the content description, and the future one becomes the click label, so a selected
        // card offers the "unselect" action.
        val currentStateDesc = getCurrentStateDesc(state.isSelected)
        val futureStateDesc = getFutureStateDesc(state.isSelected)
        // Box children stack in order: the image is drawn first, the title column is drawn over it
        // from the top-start, and the quantity editor is pinned to the bottom-end. indication =
        // null removes the click ripple, and the remembered interaction source stays the same
        // across recompositions.
        Box(
            modifier = Modifier
                .background(color = DomColor.regularPrimaryBackground)
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClickLabel = futureStateDesc,
                    role = Role.Checkbox,
                    onClick = { actions.onSelectionChanged() },
                )
                .semantics {
                    // The whole card is marked as a heading, and its description joins the title,
                    // a space and the state text, e.g. "Blue Cheese" followed by the selected
                    // description.
                    heading()
                    contentDescription = data.title + " " + currentStateDesc
                }
                .testTag(SIDE_SELECTOR_BOX),
        ) {
            // The image's tile type is derived from data.id, so dipping cups and other sides ask
            // for different image variants within the product builder section.
            DOMAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { hideFromAccessibility() }
                    .testTag(SIDE_SELECTOR_IMAGE),
                data = DOMAsyncImageData(
                    imagePath = data.image,
                    imageParams = DOMAsyncImageParams(
                        tileType = data.id.getImageTileType(),
                        section = DOMAsyncImageEnum.PRODUCT_BUILDER,
                    )
                ),
            )
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, fill = false) lets a long title shrink and make room for the
                    // icons and checkbox, while a short title keeps its natural width instead of
                    // stretching.
                    Text(
                        text = data.title,
                        modifier = Modifier
                            .semantics { hideFromAccessibility() }
                            .testTag(SIDE_SELECTOR_TITLE)
                            .padding(start = DomSize.small, top = DomSize.small)
                            .weight(1f, fill = false),
                        color = DomColor.text300,
                        style = DomTextStyle.bodyBody1Bold
                    )
                    Spacer(
                        Modifier
                            .width(DomSize.tiny)
                            .semantics { hideFromAccessibility() }
                    )
                    // A null or empty list draws no icons. Otherwise each name is turned into a
                    // drawable through disclaimerIconNameToInt and drawn once, so a repeated name
                    // draws a repeated icon.
                    if (!data.disclaimerIcons.isNullOrEmpty()) {
                        for (name in data.disclaimerIcons) {
                            Icon(
                                painter = painterResource(disclaimerIconNameToInt(name)),
                                contentDescription = DISCLAIMER_ICON_DESCRIPTION,
                                modifier = Modifier
                                    .padding(top = DomSize.xSmall, end = DomSize.small)
                                    .width(DomSize.regular)
                                    .height(DomSize.regular),
                            )
                        }
                    }
                    // When the checkbox is disabled it is not drawn at all, but the card stays
                    // selectable through the box click. The weighted spacer pushes the checkbox to
                    // the row's end.
                    if (state.isCheckBoxEnabled) {
                        Spacer(
                            Modifier
                                .weight(1f)
                                .semantics { hideFromAccessibility() }
                        )
                        // The checkbox is hidden from accessibility because the surrounding box
                        // already has the Checkbox role; otherwise TalkBack would announce the
                        // selection twice.
                        Checkbox(
                            checked = state.isSelected,
                            onCheckedChange = { actions.onSelectionChanged() },
                            modifier = Modifier
                                .padding(top = DomSize.small, end = DomSize.small)
                                .size(DomSize.regular)
                                .semantics { hideFromAccessibility() }
                                .testTag(SIDE_SELECTOR_CHECKBOX),
                            colors = CheckboxDefaults.colors(
                                checkmarkColor = DomColor.white,
                                checkedColor = DomColor.blue,
                                uncheckedColor = DomColor.coolGray600,
                                disabledUncheckedColor = DomColor.coolGray400,
                                disabledCheckedColor = DomColor.coolGray400,
                            ),
                        )
                    }
                }
                // This row stays empty when data.tag is null.
                Row {
                    data.tag?.let { tag ->
                        AddTag(tag, data.isNewGoldThemeTagEnabled)
                    }
                }
            }
            // The editor appears only while the card is selected, and its bounds come from
            // data.minQuantity and data.maxQuantity.
            if (state.isSelected) {
                QuantityEditor(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(DomSize.small),
                    labelName = data.title,
                    quantity = data.quantity,
                    minimum = data.minQuantity,
                    maximum = data.maxQuantity,
                    testTag = domCustomTag(data.tagIdentifier, "quantityEditor"),
                    // Pair of (decrement, increment) click labels
                    { _ ->
                        val increment = stringFromCMS(Talkback.incrementOnClickLabel, data.title)
                        // This lambda ignores its argument, so the click labels depend only on the
                        // title. The increment label is built first, but the Pair returns
                        // (decrement, increment) in that order.
                        val decrement = stringFromCMS(Talkback.decrementOnClickLabel, data.title)
                        Pair(decrement, increment)
                    },
                    // Pair of (decrement, increment) state descriptions
                    { quantity ->
                        val increment = stringFromCMS(
                            Talkback.incrementStateDescription,
                            data.title,
                            quantity.toString(),
                        )
                        // Unlike the click labels, the state descriptions include the current
                        // quantity, e.g. 3 becomes "3" inside both strings.
                        val decrement = stringFromCMS(
                            Talkback.decrementStateDescription,
                            data.title,
                            quantity.toString(),
                        )
                        Pair(decrement, increment)
                    },
                ) { _, newQuantity ->
                    actions.onQuantityChanged(newQuantity)
                }
            }
        }
    }
}

/**
 * A true value gives the square horizontal scroll size; any other case gives the grid size.
 */
private fun Modifier.setSize(isHorizontalScrollView: Boolean): Modifier {
    return when {
        isHorizontalScrollView -> {
            this.size(
                width = HORIZONTAL_SCROLL_SELECTOR_WIDTH,
                height = HORIZONTAL_SCROLL_SELECTOR_HEIGHT,
            )
        }

        else -> {
            this.size(
                width = GRID_SELECTOR_WIDTH,
                height = GRID_SELECTOR_HEIGHT,
            )
        }
    }

}

/**
 * A selected card gets a 2 dp blue border in either layout. An unselected grid card gets a 1 dp
 * border, and an unselected horizontal scroll card gets null, which means no border.
 */
private fun getBorder(isSelected: Boolean, isHorizontalScrollView: Boolean): BorderStroke? {
    return if (isSelected) {
        BorderStroke(BORDER_STROKE_SELECTED, BORDER_COLOR_SELECTED)
    } else if (!isHorizontalScrollView) {
        BorderStroke(GRID_BORDER_STROKE_UNSELECTED, GRID_BORDER_COLOR_UNSELECTED)
    } else {
        null
    }
}

/**
 * Returns the TalkBack text for the card's present state, which is added to the box's content
 * description.
 */
@Composable
private fun getCurrentStateDesc(isSelected: Boolean): String {
    return if (isSelected) Talkback.generalSelectedContentDescription else Talkback.generalUnselectedContentDescription
}

/**
 * Returns the label for what a tap will do, i.e. the opposite of the present state.
 */
@Composable
private fun getFutureStateDesc(isSelected: Boolean): String {
    return if (isSelected) Talkback.generalUnselectOnClickLabel else Talkback.generalSelectOnClickLabel
}

/**
 * The match is exact and case-sensitive, so for example "dippingcup" falls through to "Sides".
 */
private fun String.getImageTileType(): String = when (this) {
    DIPPING_CUP_ID -> "Dipping Cups"
    else -> "Sides"
}
/**
 * Copies the tag data and sets isGoldStyleEnabled to the passed flag, so the flag always replaces
 * whatever value the TagDataUI carried. The tag is hidden from accessibility like the other inner
 * content.
 */
@Composable
private fun AddTag(
    ui: TagDataUI,
    isNewGoldThemeTagEnabled: Boolean = false,
) {
    Tag(
        modifier = Modifier
            .padding(start = DomSize.small, top = DomSize.size6)
            .semantics { hideFromAccessibility() }
            .testTag("menuTileTag"),
        data = ui.copy(isGoldStyleEnabled = isNewGoldThemeTagEnabled),
    )
}

/**
 * In each preview, the selection and quantity live in remembered state, and the data and state
 * objects are rebuilt from them on every recomposition. This way the actions' updates show up in
 * the preview, as a caller would need to do. This preview uses the long title to check how it
 * shrinks.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SideSelectorLongTitlePreview() {
    val isSelected = remember { mutableStateOf(value = false) }
    val quantity = remember { mutableIntStateOf(value = 3) }
    val data = SidesSelectorData(
        id = "",
        title = PREVIEW_SIDES_SELECTOR_LONG_TITLE,
        image = "",
        quantity = quantity.intValue,
        disclaimerIcons = null,
    )
    val state = SidesSelectorState(
        isSelected = isSelected.value,
    )
    SidesSelector(
        data,
        state,
        SidesSelectorActions(
            onQuantityChanged = @ExcludeFromJacocoGeneratedReport { quantity.intValue = it },
            onSelectionChanged = @ExcludeFromJacocoGeneratedReport { isSelected.value = !isSelected.value }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SideSelectorPreview() {
    val isSelected = remember { mutableStateOf(value = false) }
    val quantity = remember { mutableIntStateOf(value = 1) }
    // Supplies a tag so this preview shows the tag row; the gold style is then replaced by the
    // isNewGoldThemeTagEnabled flag in AddTag.
    val tagUi = TagDataUI(
        text = "New",
        style = TagStyleUI.StyleAGold,
    )
    val data = SidesSelectorData(
        id = "",
        title = PREVIEW_SIDES_SELECTOR_TITLE,
        image = "",
        quantity = quantity.intValue,
        disclaimerIcons = null,
        tag = tagUi
    )
    val state = SidesSelectorState(
        isSelected = isSelected.value,
    )
    SidesSelector(
        data,
        state,
        SidesSelectorActions(
            onQuantityChanged = { quantity.intValue = it },
            onSelectionChanged = { isSelected.value = !isSelected.value }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SideSelectorSelectedPreview() {
    // Starts selected, so the blue border and quantity editor show from the first frame.
    val isSelected = remember { mutableStateOf(value = true) }
    val quantity = remember { mutableIntStateOf(value = 1) }
    val data = SidesSelectorData(
        id = "",
        title = PREVIEW_SIDES_SELECTOR_TITLE,
        image = "",
        quantity = quantity.intValue,
        disclaimerIcons = null,
    )
    val state = SidesSelectorState(
        isSelected = isSelected.value,
    )
    SidesSelector(
        data,
        state,
        SidesSelectorActions(
            onQuantityChanged = @ExcludeFromJacocoGeneratedReport { quantity.intValue = it },
            onSelectionChanged = @ExcludeFromJacocoGeneratedReport { isSelected.value = !isSelected.value }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SideSelectorWithIconSelectedPreview() {
    val isSelected = remember { mutableStateOf(value = true) }
    val quantity = remember { mutableIntStateOf(value = 1) }
    // A single disclaimer name together with the selected state shows an icon placed next to the
    // title and checkbox.
    val data = SidesSelectorData(
        id = "",
        title = PREVIEW_SIDES_SELECTOR_TITLE,
        image = "",
        quantity = quantity.intValue,
        disclaimerIcons = listOf("sugar-warning")
    )
    val state = SidesSelectorState(
        isSelected = isSelected.value,
    )
    SidesSelector(
        data,
        state,
        SidesSelectorActions(
            onQuantityChanged = @ExcludeFromJacocoGeneratedReport { quantity.intValue = it },
            onSelectionChanged = @ExcludeFromJacocoGeneratedReport { isSelected.value = !isSelected.value }
        )
    )
}
