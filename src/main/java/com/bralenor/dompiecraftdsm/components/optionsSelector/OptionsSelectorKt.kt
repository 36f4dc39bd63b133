/*
 * Draws one selectable option card: an image with a title, a description and, if enabled, a radio
 * button or checkbox on top of it. OptionsSelector wraps the card in EditSelector when there is a
 * customization label or editing is allowed, and in BoxSelector otherwise. Both wrappers render
 * the same OptionSelectorContent, and its top row comes from OptionsSelectorTop. Each layer is
 * sized by prepareOptionsSelectorModifier from OptionsSelectorSize. No selection state is kept
 * here: the card click, the radio button and the checkbox all call onOptionSelected, and the
 * caller must pass back an updated isSelected.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.SelectorsText
import com.bralenor.dompiecraftdsm.atoms.boxSelector.BoxSelector
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelector
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorAction
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorData
import com.bralenor.dompiecraftdsm.atoms.editSelector.EditSelectorState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Test tags placed on the radio button and the checkbox, so UI tests can find each control apart
 * from the card, whose tag comes from data.tagIdentifier.
 */
const val OPTION_SELECTOR_CHECKBOX_TAG = "optionSelectorCheckboxTag"
const val OPTION_SELECTOR_RADIO_BUTTON_TAG = "optionSelectorRadioButtonTag"
const val OPTION_SELECTOR_TAG = "optionSelectorTag"

/**
 * Both controls are drawn at 16 dp, and CHECKBOX_SIZE follows RADIO_BUTTON_SIZE, so changing one
 * changes both.
 */
private const val RADIO_BUTTON_SIZE = 16
private const val CHECKBOX_SIZE = RADIO_BUTTON_SIZE

/**
 * Public entry point that picks the wrapper around the card. The choice depends only on the
 * customization label and shouldAllowEdit, and not on isSelected or isOpenEdit.
 */
@Composable
fun OptionsSelector(
    optionSelectorData: OptionsSelectorData,
    selectedOptionData: SelectedOptionData,
    optionSelectorState: OptionSelectorState,
    optionSelectorAction: OptionsSelectorAction,
) {

    // Only the EditSelector branch receives this sized modifier. BoxSelector gets none, so in that
    // branch the size comes only from OptionSelectorContent's own modifier.
    val modifier = prepareOptionsSelectorModifier(Modifier, optionSelectorData)

    val customizationLabel = selectedOptionData.customizationsLabel
    // A label with visible text or allowed editing selects the edit wrapper. For example, label
    // "1/2 Sauce" with shouldAllowEdit false goes to EditSelector, while a null or all-space label
    // with shouldAllowEdit false goes to BoxSelector.
    if (customizationLabel.isNullOrBlank().not() ||
        optionSelectorData.shouldAllowEdit
    ) {
        // Passes on the size, the label (null becomes ""), the selected and edit-open flags and
        // both callbacks. The card body goes in as the boxScope lambda, so it renders inside the
        // editing frame.
        EditSelector(
            modifier = modifier,
            editSelectorData = EditSelectorData(
                optionSelector = optionSelectorData.size,
                label = selectedOptionData.customizationsLabel ?: "",
                shouldAllowEdit = optionSelectorData.shouldAllowEdit,
            ),
            editSelectorState = EditSelectorState(optionSelectorState.isSelected, optionSelectorState.isOpenEdit),
            editSelectorAction = EditSelectorAction(
                optionSelectorAction.onClickEdit,
                optionSelectorAction.onOptionSelected,
            ),
            boxScope = {
                OptionSelectorContent(
                    data = optionSelectorData,
                    state = optionSelectorState,
                    action = optionSelectorAction,
                )
            },
        )
    } else {
        // Here the wrapper gets only the selection flag as enabled. The card content is the same
        // as in the edit branch.
        BoxSelector(
            enabled = optionSelectorState.isSelected,
        ) {
            OptionSelectorContent(
                data = optionSelectorData,
                state = optionSelectorState,
                action = optionSelectorAction,
            )
        }
    }
}

/**
 * Builds the clickable card as a single accessibility node. A Box stacks the image first and the
 * text row on top of it.
 */
@Composable
private fun OptionSelectorContent(
    data: OptionsSelectorData,
    state: OptionSelectorState,
    action: OptionsSelectorAction,
) {
    // The same fixed-size modifier goes to the Box, the image and the text column, so the image
    // and the column each take the card's full footprint and overlap inside the Box.
    val modifier = prepareOptionsSelectorModifier(Modifier, data)

    // This is appended to the title in the content description, so TalkBack reads both the option
    // name and whether it is selected.
    val generalSelectedContentDescription = if (state.isSelected) {
        Talkback.generalSelectedContentDescription
    } else {
        Talkback.generalUnselectedContentDescription
    }

    // The unselect label is used only when the option is selected and canUnselectOption is true.
    // In every other case the select label is used. For example, isSelected true with
    // canUnselectOption false still gives the select label.
    val onClickLabel = if (state.isSelected && state.canUnselectOption) {
        Talkback.generalUnselectOnClickLabel
    } else if (state.canUnselectOption) {
        Talkback.generalSelectOnClickLabel
    } else {
        Talkback.generalSelectOnClickLabel
    }

    // The clickable has its own remembered interaction source and a null indication, so no ripple
    // shows. clearAndSetSemantics then replaces all child semantics, so the inner radio button or
    // checkbox is not exposed as a separate node.
    Box(
        modifier = modifier.testTag(data.tagIdentifier)
            .background(color = DomColor.regularPrimaryBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClickLabel = onClickLabel,
                onClick = action.onOptionSelected,
            )
            .clearAndSetSemantics {
                heading()
                // For example, title "Cheese" in the selected state reads as "Cheese " followed by
                // Talkback.generalSelectedContentDescription.
                contentDescription = "${data.title} $generalSelectedContentDescription"
                role = Role.Button
            },
    ) {
        DOMAsyncImage(
            modifier = modifier
                .semantics { hideFromAccessibility() },
            data = DOMAsyncImageData(
                imagePath = data.path,
            ),
        )
        Row {
            // The padding arguments are start, top, end and bottom: a regular inset on the start
            // edge and small insets on the other three.
            Column(
                modifier = modifier.padding(
                    DomSize.regular,
                    DomSize.small,
                    DomSize.small,
                    DomSize.small,
                ),
            ) {
                OptionsSelectorTop(
                    data,
                    state,
                    action,
                )
            }
        }
    }
}

/**
 * Uses a RowScope receiver so the button can align to the row top. The disabled colors only take
 * effect if the RadioButton is disabled, and no enabled flag is passed here.
 */
@Composable
private fun RowScope.OptionRadioButton(
    state: OptionSelectorState,
    action: OptionsSelectorAction,
) {
    val isSelected = state.isSelected
    val modifier = Modifier
        .align(Alignment.Top)
        .size(RADIO_BUTTON_SIZE.dp)
        .testTag(OPTION_SELECTOR_RADIO_BUTTON_TAG)

    val domColors = DomColor

    RadioButton(
        selected = isSelected,
        onClick = action.onOptionSelected,
        modifier = modifier,
        colors = RadioButtonColors(
            selectedColor = domColors.blue,
            unselectedColor = domColors.text100,
            disabledSelectedColor = domColors.text100,
            disabledUnselectedColor = domColors.text100,
        ),
    )
}

/**
 * The new checked value from onCheckedChange is ignored, and the callback just calls
 * onOptionSelected. The checkbox only shows a new state once the caller changes isSelected.
 */
@Composable
private fun RowScope.OptionCheckBox(
    state: OptionSelectorState,
    action: OptionsSelectorAction,
) {
    val isSelected = state.isSelected

    val domColors = DomColor

    Checkbox(
        checked = isSelected,
        onCheckedChange = { action.onOptionSelected() },
        modifier = Modifier.align(Alignment.Top)
            .size(CHECKBOX_SIZE.dp)
            .testTag(OPTION_SELECTOR_CHECKBOX_TAG),
        colors = CheckboxDefaults.colors(
            checkedColor = domColors.blue,
            uncheckedColor = domColors.uncheckedCheckboxBackground,
            checkmarkColor = domColors.regularPrimaryBackground,
            disabledCheckedColor = domColors.disabledCheckboxBackground,
            disabledUncheckedColor = domColors.disabledCheckboxBackground,
        ),
    )
}

/**
 * The text gets weight(1f), so it takes all the width the control leaves free. When the control is
 * hidden, the text fills the row.
 */
@Composable
private fun OptionsSelectorTop(
    data: OptionsSelectorData,
    state: OptionSelectorState,
    action: OptionsSelectorAction,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        SelectorsText(
            modifier = Modifier
                .weight(1f)
                .padding(end = DomSize.xSmall),
            title = data.title,
            description = data.description,
        )

        // A control appears only when state.type and the matching data flag agree. For example, a
        // CheckBox type with isCheckBoxEnabled false shows no control at all.
        when (state.type) {
            OptionSelectorType.RadioButton -> {
                if (data.isRadioButtonEnabled) OptionRadioButton(state, action)
            }
            OptionSelectorType.CheckBox -> {
                if (data.isCheckBoxEnabled) OptionCheckBox(state, action)
            }
        }
    }
}

/**
 * FullScreen fills the available width, and every other size uses its own width. The height always
 * comes from the size, so Large becomes width(Large.width) followed by height(Large.height).
 */
private fun prepareOptionsSelectorModifier(
    modifier: Modifier,
    optionSelectorData: OptionsSelectorData,
): Modifier {
    val size = optionSelectorData.size

    val widthModifier = if (size == OptionsSelectorSize.FullScreen) {
        modifier.fillMaxWidth()
    } else {
        modifier.width(size.width)
    }
    return widthModifier
        .height(size.height)
}

/**
 * Large card, with the state arguments in order isSelected, isOpenEdit, canUnselectOption, type:
 * selected, edit closed, can unselect, checkbox. It has no customization label, so the wrapper
 * depends only on shouldAllowEdit's default.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
fun OptionsSelectorLargeCheckBoxPreview() {
    OptionsSelector(
        optionSelectorData = OptionsSelectorData(
            OptionsSelectorSize.Large,
            "Cheese",
            null,
            "imagePath",
            null,
            "Xm",
            emptyList(),
            emptyList(),
        ),
        selectedOptionData = SelectedOptionData(null, null, null),
        optionSelectorState = OptionSelectorState(true, false, true, OptionSelectorType.CheckBox),
        optionSelectorAction = OptionsSelectorAction(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {},
        ),
    )
}

/**
 * Same data and state as the Large preview, but FullScreen, so the card fills the preview width
 * instead of using a fixed width.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
fun OptionsSelectorFullScreenCheckBoxPreview() {
    OptionsSelector(
        optionSelectorData = OptionsSelectorData(
            OptionsSelectorSize.FullScreen,
            "Cheese",
            null,
            "imagePath",
            null,
            "Xm",
            emptyList(),
            emptyList(),
        ),
        selectedOptionData = SelectedOptionData(null, null, null),
        optionSelectorState = OptionSelectorState(true, false, true, OptionSelectorType.CheckBox),
        optionSelectorAction = OptionsSelectorAction(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {},
        ),
    )
}

/**
 * A non-blank label and shouldAllowEdit true send this card down the EditSelector path, shown
 * selected and with editing open, inside a LazyRow.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
fun OptionsSelectorSmallSelectedAndEditPreview() {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            OptionsSelector(
                optionSelectorData = OptionsSelectorData(
                    OptionsSelectorSize.Medium,
                    "Sauce Edit Name",
                    "Original",
                    "imagePath",
                    null,
                    "Xm",
                    emptyList(),
                    emptyList(),
                    shouldAllowEdit = true,
                ),
                selectedOptionData = SelectedOptionData(
                    null, null, null,
                    customizationsLabel = "1/2 Sauce",
                ),
                optionSelectorState = OptionSelectorState(
                    isSelected = true,
                    isOpenEdit = true,
                    canUnselectOption = true,
                    type = OptionSelectorType.CheckBox,
                ),
                optionSelectorAction = OptionsSelectorAction({}, {}),
            )
        }
    }
}

/**
 * Selected with isOpenEdit true, but it has no label and leaves shouldAllowEdit at its default, so
 * the open-edit flag reaches a wrapper only if that default allows editing.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
fun OptionsSelectorSmallUnselectedPreview() {
    OptionsSelector(
        optionSelectorData = OptionsSelectorData(
            OptionsSelectorSize.Medium,
            "Sauce Name",
            null,
            "imagePath",
            null,
            "Xm",
            emptyList(),
            emptyList(),
        ),
        selectedOptionData = SelectedOptionData(null, null, null),
        optionSelectorState = OptionSelectorState(true, true, true),
        optionSelectorAction = OptionsSelectorAction(
            @ExcludeFromJacocoGeneratedReport {},
            @ExcludeFromJacocoGeneratedReport {},
        ),
    )
}

/**
 * Unselected but unselectable, so the click label is the select label and the content description
 * uses the unselected text.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
fun OptionsSelectorUnselectedPreview() {
    OptionsSelector(
        optionSelectorData = OptionsSelectorData(
            OptionsSelectorSize.Medium,
            "Sauce Name",
            null,
            "imagePath",
            null,
            "Xm",
            emptyList(),
            emptyList(),
        ),
        selectedOptionData = SelectedOptionData(null, null, null),
        optionSelectorState = OptionSelectorState(false, false, true),
        optionSelectorAction = OptionsSelectorAction({}, {}),
    )
}
