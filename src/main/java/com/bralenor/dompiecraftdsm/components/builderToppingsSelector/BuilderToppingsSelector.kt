/*
 * Renders one topping as a card with a tappable header (image, title, the chosen portion and part,
 * an optional check icon) and an inline portion/part editor underneath. BuilderToppingsSelector
 * chooses the card border from state.isSelected, hands the header to
 * BuilderToppingsSelectorContent, and lets showInlineEditor decide whether the editor is visible.
 * No selection is held here: a header tap only calls action.onToppingSelected, and the border,
 * label, icon and editor change only when the caller passes in new state and data. The previews at
 * the end build sample data from the two shared option lists.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditor
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorData
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPartOption
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPortionOption
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlinePartIcon
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorAction
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorState
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Every tag is the base tag plus a suffix, so the card's tag is "builderToppingsSelectorCard".
 * Internal visibility lets tests in the same module find these nodes.
 */
internal const val BUILDER_TOPPINGS_SELECTOR_TAG = "builderToppingsSelector"
internal const val BUILDER_TOPPINGS_SELECTOR_CARD_TAG = "${BUILDER_TOPPINGS_SELECTOR_TAG}Card"
internal const val BUILDER_TOPPINGS_SELECTOR_TITLE_TAG = "${BUILDER_TOPPINGS_SELECTOR_TAG}Title"
internal const val BUILDER_TOPPINGS_SELECTOR_CHECKED_IMAGE_TAG = "${BUILDER_TOPPINGS_SELECTOR_TAG}CheckedImage"
internal const val BUILDER_TOPPINGS_SELECTOR_OPTIONS_SELECTED_LABEL_TAG = "${BUILDER_TOPPINGS_SELECTOR_TAG}OptionsSelectedLabel"
internal const val BUILDER_TOPPINGS_SELECTOR_CONTENT_COLUMN_TAG = "${BUILDER_TOPPINGS_SELECTOR_TAG}ContentColumn"
internal const val BUILDER_TOPPINGS_SELECTOR_IMAGE_TAG = "${BUILDER_TOPPINGS_SELECTOR_TAG}Image"

/**
 * Width and height of the square topping image, applied through size().
 */
private val BUILDER_TOPPINGS_SELECTOR_IMAGE_SIZE = 96.dp

private val CARD_ELEVATION = DomSize.minimal

/**
 * getCardBorder picks either the selected or the unselected width-and-colour pair, so each pair
 * must be changed together.
 */
private val BORDER_STROKE_UNSELECTED = DomSize.minimal
private val BORDER_STROKE_SELECTED = DomSize.xTiny
private val BORDER_COLOR_UNSELECTED = DomColor.uiBackgroundBorder
private val BORDER_COLOR_SELECTED = DomColor.blue

/**
 * A composable that displays a Builder Topping Selector.
 * It supports different states like selected/unselected and shows an inline editor.
 *
 * This component allows users to select one or more toppings, with options to specify
 * portion size (light, normal, extra) and part (left, right, whole).
 * It displays an image, a title, and optionally an inline editor for customization.
 *
 * @param data [BuilderToppingsSelectorData] prebaked properties to display the component.
 * Includes path to the image, title, selected options, and available portions/parts. See [BuilderToppingsSelectorData] for details.
 * @param state [BuilderToppingsSelectorState] managed state of the component. Regulates the state of the component (selected).
 * @param action [BuilderToppingsSelectorAction] define the behavior of the component. Includes callbacks for selection changes and portion/part selection.
 */
@Composable
fun BuilderToppingsSelector(
    data: BuilderToppingsSelectorData,
    state: BuilderToppingsSelectorState,
    action: BuilderToppingsSelectorAction,
) {
    // The border comes from getCardBorder on every recomposition, so it follows state.isSelected
    // with no state of its own.
    Card(
        modifier = Modifier
            .testTag(BUILDER_TOPPINGS_SELECTOR_CARD_TAG),
        shape = RoundedCornerShape(DomSize.small),
        border = getCardBorder(isSelected = state.isSelected),
        elevation = CardDefaults.cardElevation(CARD_ELEVATION),
    ) {
        Column(Modifier.fillMaxWidth()) {
            // The header comes first in the column and the editor second, so the editor opens
            // inside the same card, directly under the header.
            BuilderToppingsSelectorContent(data, state, action)
            // The portion and part lists and their selected ids go to the editor unchanged, and a
            // null title becomes "". Visibility comes from showInlineEditor, and the editor's
            // portion and part callbacks are the caller's own, passed straight through.
            BuilderInlineEditor(
                data = BuilderInlineEditorData(
                    data.portions,
                    data.selectedPortion,
                    data.parts,
                    data.selectedPart,
                    data.title ?: "",
                ),
                state = InlineEditorState(
                    visible = showInlineEditor(data = data, state = state),
                ),
                action = InlineEditorAction(
                    action.onPortionSelected,
                    action.onPartSelected,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DomColor.coolGray200),
            )
        }
    }
}

/**
 * Builds the tappable header row and the single spoken description that replaces the semantics of
 * everything inside it.
 */
@Composable
private fun BuilderToppingsSelectorContent(
    data: BuilderToppingsSelectorData,
    state: BuilderToppingsSelectorState,
    action: BuilderToppingsSelectorAction,
) {
    // The label is computed once and used twice: as visible text when selected and inside the
    // spoken description.
    val selectedOptionsLabel = getSelectedOptionsLabel(data)
    // The four pieces are always joined with ", ", even when one is empty. When unselected with no
    // position description this reads as title, then an empty slot, then the not-checked phrase,
    // then an empty tail, e.g. "Sauce Name, , <not checked>, ".
    val contentDescription = buildString {
        append(data.title)
        append(", ")
        // The options label is spoken only while selected, which matches when it is shown on
        // screen.
        append(selectedOptionsLabel.takeIf { state.isSelected } ?: "")
        append(", ")
        append(getCurrentStateDesc(state.isSelected))
        append(", ")
        append(data.positionDescription ?: "")
    }

    // The tag comes from data.tagIdentifier, so each topping in a list can carry its own tag. The
    // remembered interaction source with indication = null removes the ripple but keeps the click.
    Box(
        modifier = Modifier
            .testTag(data.tagIdentifier)
            .background(DomColor.regularPrimaryBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClickLabel = Talkback.generalToggleSettingOnClickLabel,
                onClick = action.onToppingSelected,
            )
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the image, texts and icon inside the
                // box. Screen readers therefore hear only this heading, the combined description
                // and the RadioButton role.
                heading()
                this.contentDescription = contentDescription
                role = Role.RadioButton
            },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image sits at the start of the row. The column's weight(1f) takes the remaining
            // width, which keeps the check icon at the end.
            BuilderToppingsImage(imagePath = data.path, imageExtraParam = data.imageExtraParam)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = DomSize.regular,
                        top = DomSize.large,
                        end = DomSize.large,
                        bottom = DomSize.large,
                    )
                    .testTag(BUILDER_TOPPINGS_SELECTOR_CONTENT_COLUMN_TAG),
            ) {
                Title(data.title)
                // The spacer and the label are added only while selected, so an unselected card
                // shows just the title.
                if (state.isSelected) {
                    Spacer(modifier = Modifier.height(DomSize.xSmall))
                    SelectedOptionsLabel(selectedOptionsLabel)
                }
            }
            // The icon needs both the selected state and the data flag. AnimatedVisibility
            // animates it in and out instead of swapping it abruptly. Its null contentDescription
            // leaves the checked state to the parent's description.
            AnimatedVisibility(visible = state.isSelected && data.isCheckboxEnabledForPizzaBuilders) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.testTag(BUILDER_TOPPINGS_SELECTOR_CHECKED_IMAGE_TAG),
                )
            }
        }
    }
}

/**
 * Chooses the checked or not-checked phrase that ends the header's spoken description.
 */
@Composable
private fun getCurrentStateDesc(isSelected: Boolean) = if (isSelected) Talkback.generalCheckedContentDescription else Talkback.generalNotCheckedContentDescription

/**
 * Finds the first portion and the first part whose id equals the selected id. With the preview
 * lists, portion "3" and part "1" give "Extra, Left". If only one matches, its label alone is
 * returned, e.g. "Normal". It returns null when the lists are null or empty or neither id matches.
 */
private fun getSelectedOptionsLabel(data: BuilderToppingsSelectorData): String? {
    val portionLabel = data.portions?.firstOrNull { it.id == data.selectedPortion }?.label
    val partLabel = data.parts?.firstOrNull { it.id == data.selectedPart }?.label
    return if (portionLabel != null && partLabel != null) {
        "$portionLabel, $partLabel"
    } else {
        portionLabel ?: partLabel
    }
}

/**
 * Shows the title text, going through TakeIfNotNullOrBlank with the string passed to its block as
 * it.
 */
@Composable
private fun Title(title: String?) {
    title.TakeIfNotNullOrBlank {
        Text(
            text = it,
        )
    }
}

/**
 * Shows the joined portion/part label the same way, through TakeIfNotNullOrBlank.
 */
@Composable
private fun SelectedOptionsLabel(selectedOptions: String?) {
    selectedOptions.TakeIfNotNullOrBlank {
        Text(
            text = it,
        )
    }
}

/**
 * Loads the topping image from a possibly null path, with optional extra image parameters passed
 * through in DOMAsyncImageData.
 */
@Composable
private fun BuilderToppingsImage(imagePath: String?, imageExtraParam: DOMAsyncImageParams?) {
    val builderToppingsSelectorImageData = DOMAsyncImageData(
        imagePath,
        imageParams = imageExtraParam,
    )
    DOMAsyncImage(
        Modifier
            .testTag(BUILDER_TOPPINGS_SELECTOR_IMAGE_TAG)
            .size(BUILDER_TOPPINGS_SELECTOR_IMAGE_SIZE)
            .semantics {
                // The image is decorative for accessibility, because the parent's description
                // already names the topping.
                invisibleToUser()
            },
        builderToppingsSelectorImageData,
    )
}

/**
 * Returns the selected or unselected stroke. The card calls it on each recomposition, so it must
 * stay side-effect free.
 */
private fun getCardBorder(isSelected: Boolean): BorderStroke = if (isSelected) {
    BorderStroke(
        width = BORDER_STROKE_SELECTED,
        color = BORDER_COLOR_SELECTED,
    )
} else {
    BorderStroke(
        width = BORDER_STROKE_UNSELECTED,
        color = BORDER_COLOR_UNSELECTED,
    )
}

/**
 * Selected with portion "2" and part "2": the label reads "Normal, Whole" and the editor is shown,
 * because both lists have three entries.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderToppingsSelectorSelectedPreview() {
    val data = BuilderToppingsSelectorData(
        title = "Sauce Name",
        path = "imagePath",
        value = "Xm",
        parts = builderInlineEditorPartOptions,
        portions = builderInlineEditorPortionOptions,
        selectedPortion = "2",
        selectedPart = "2",
    )

    BuilderToppingsSelector(
        data = data,
        state = BuilderToppingsSelectorState(
            canUnselectTopping = true,
            isSelected = true,
        ),
        action = BuilderToppingsSelectorAction(
            onToppingSelected = {},
            onPortionSelected = {},
            onPartSelected = {},
        ),
    )
}

/**
 * Portion "3" and part "1" give the label "Extra, Left".
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderToppingsSelectorSelectedSmallPreview() {
    val data = BuilderToppingsSelectorData(
        title = "Sauce Name",
        path = "imagePath",
        value = "Xm",
        parts = builderInlineEditorPartOptions,
        portions = builderInlineEditorPortionOptions,
        selectedPortion = "3",
        selectedPart = "1",
    )

    BuilderToppingsSelector(
        data = data,
        state = BuilderToppingsSelectorState(
            canUnselectTopping = true,
            isSelected = true,
        ),
        action = BuilderToppingsSelectorAction(
            onToppingSelected = {},
            onPortionSelected = {},
            onPartSelected = {},
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderToppingsSelectorSelectedHasOnlyPortionsSmallPreview() {
    // With no parts, only the portion matches, so the label is "Normal". The editor still shows,
    // because there are three portions.
    val data = BuilderToppingsSelectorData(
        title = "Sauce Name",
        path = "imagePath",
        value = "Xm",
        parts = emptyList(),
        portions = builderInlineEditorPortionOptions,
        selectedPortion = "2",
        selectedPart = "2",
    )

    BuilderToppingsSelector(
        data = data,
        state = BuilderToppingsSelectorState(
            canUnselectTopping = true,
            isSelected = true,
        ),
        action = BuilderToppingsSelectorAction(
            onToppingSelected = {},
            onPortionSelected = {},
            onPartSelected = {},
        ),
    )
}

/**
 * Same data as the previous preview. It differs only by its function name.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderToppingsSelectorSelectedHasOnlyPortionsBigPreview() {
    val data = BuilderToppingsSelectorData(
        title = "Sauce Name",
        path = "imagePath",
        value = "Xm",
        parts = emptyList(),
        portions = builderInlineEditorPortionOptions,
        selectedPortion = "2",
        selectedPart = "2",
    )

    BuilderToppingsSelector(
        data = data,
        state = BuilderToppingsSelectorState(
            canUnselectTopping = true,
            isSelected = true,
        ),
        action = BuilderToppingsSelectorAction(
            onToppingSelected = {},
            onPortionSelected = {},
            onPartSelected = {},
        ),
    )
}

/**
 * With an empty portion list, showInlineEditor returns false even though there are three parts.
 * The label falls back to the part alone, "Whole".
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderToppingsSelectorSelectedHasOnlyPartsPreview() {
    val data = BuilderToppingsSelectorData(
        title = "Sauce Name",
        path = "imagePath",
        value = "Xm",
        parts = builderInlineEditorPartOptions,
        portions = emptyList(),
        selectedPortion = "2",
        selectedPart = "2",
    )

    BuilderToppingsSelector(
        data = data,
        state = BuilderToppingsSelectorState(
            canUnselectTopping = true,
            isSelected = true,
        ),
        action = BuilderToppingsSelectorAction(
            onToppingSelected = {},
            onPortionSelected = {},
            onPartSelected = {},
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderToppingsSelectorSelectedHasOnly2PortionsPreview() {
    // take(2) leaves two portions, and 2 > MINIMUM_PARTS_OR_PORTIONS_SIZE, so the editor is still
    // visible.
    val data = BuilderToppingsSelectorData(
        title = "Sauce Name",
        path = "imagePath",
        value = "Xm",
        parts = emptyList(),
        portions = builderInlineEditorPortionOptions.take(2),
        selectedPortion = "2",
        selectedPart = "2",
    )

    BuilderToppingsSelector(
        data = data,
        state = BuilderToppingsSelectorState(
            canUnselectTopping = true,
            isSelected = true,
        ),
        action = BuilderToppingsSelectorAction(
            onToppingSelected = {},
            onPortionSelected = {},
            onPartSelected = {},
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderToppingsSelectorSelectedHasNoPartsOrPortionsPreview() {
    // Both lists are empty, so getSelectedOptionsLabel returns null, no label text appears, and
    // the editor stays hidden.
    val data = BuilderToppingsSelectorData(
        title = "Sauce Name",
        path = "imagePath",
        value = "Xm",
        parts = emptyList(),
        portions = emptyList(),
        selectedPortion = "2",
        selectedPart = "2",
    )

    BuilderToppingsSelector(
        data = data,
        state = BuilderToppingsSelectorState(
            canUnselectTopping = true,
            isSelected = true,
        ),
        action = BuilderToppingsSelectorAction(
            onToppingSelected = {},
            onPortionSelected = {},
            onPartSelected = {},
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderToppingsSelectorUnselectedPreview() {
    // Unselected, so the card gets the unselected border and shows no label, check icon or editor.
    // The null selected ids would also give a null label.
    val data = BuilderToppingsSelectorData(
        title = "Sauce Name",
        path = "imagePath",
        value = "Xm",
        parts = builderInlineEditorPartOptions,
        portions = builderInlineEditorPortionOptions,
        selectedPortion = null,
        selectedPart = null,
    )

    BuilderToppingsSelector(
        data = data,
        state = BuilderToppingsSelectorState(
            canUnselectTopping = true,
            isSelected = false,
        ),
        action = BuilderToppingsSelectorAction(
            onToppingSelected = {},
            onPortionSelected = {},
            onPartSelected = {},
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderToppingsSelectorSelectedCheckboxEnabledPreview() {
    // Only this preview sets isCheckboxEnabledForPizzaBuilders, so only this one shows the
    // animated check icon.
    val data = BuilderToppingsSelectorData(
        title = "Sauce Name",
        path = "imagePath",
        value = "Xm",
        parts = builderInlineEditorPartOptions,
        portions = builderInlineEditorPortionOptions,
        selectedPortion = "2",
        selectedPart = "2",
        isCheckboxEnabledForPizzaBuilders = true,
    )

    BuilderToppingsSelector(
        data = data,
        state = BuilderToppingsSelectorState(
            canUnselectTopping = true,
            isSelected = true,
        ),
        action = BuilderToppingsSelectorAction(
            onToppingSelected = {},
            onPortionSelected = {},
            onPartSelected = {},
        ),
    )
}

/**
 * The ids are strings matched against selectedPortion by getSelectedOptionsLabel. The labels are
 * what the header shows.
 */
private val builderInlineEditorPortionOptions = listOf(
    BuilderInlineEditorPortionOption(
        id = "1",
        label = "Light",
    ),
    BuilderInlineEditorPortionOption(
        id = "2",
        label = "Normal",
    ),
    BuilderInlineEditorPortionOption(
        id = "3",
        label = "Extra",
    ),
)

/**
 * Part options also carry an icon, which the inline editor uses. Ids "1" to "3" map to Left, Whole
 * and Right.
 */
private val builderInlineEditorPartOptions = listOf(
    BuilderInlineEditorPartOption(
        id = "1",
        label = "Left",
        icon = BuilderInlinePartIcon.Left,
    ),
    BuilderInlineEditorPartOption(
        id = "2",
        label = "Whole",
        icon = BuilderInlinePartIcon.Whole,
    ),
    BuilderInlineEditorPartOption(
        id = "3",
        label = "Right",
        icon = BuilderInlinePartIcon.Right,
    ),
)

/**
 * The editor needs three things together: the card is selected, portions is non-empty, and either
 * list has more than MINIMUM_PARTS_OR_PORTIONS_SIZE entries. For example, one portion with three
 * parts gives true, while no portions with three parts gives false.
 */
private fun showInlineEditor(
    data: BuilderToppingsSelectorData,
    state: BuilderToppingsSelectorState,
): Boolean {
    // A null portions list makes the safe call yield null, and null == true is false, so null
    // counts as having no portions.
    val hasPortions = data.portions?.isNotNullOrEmpty() == true
    // Null lists count as not having several entries. A single option on each side gives false,
    // because 1 is not greater than 1.
    val hasMultiplePartsOrPortions = data.parts?.size?.let { it > MINIMUM_PARTS_OR_PORTIONS_SIZE } == true || data.portions?.size?.let { it > MINIMUM_PARTS_OR_PORTIONS_SIZE } == true
    return state.isSelected && hasPortions && hasMultiplePartsOrPortions
}

/**
 * "More than this" means two or more options are needed before a choice is worth showing in the
 * editor.
 */
private const val MINIMUM_PARTS_OR_PORTIONS_SIZE = 1
