/*
 * Draws a tappable size card in which a bold label sits above the size text and an optional radio
 * button, all wrapped in a BoxSelector that is told whether the card is selected. Each composition
 * reads SizeData and SizeSelectorState, and a tap reports through SizeSelectorAction's
 * onSelectedSizeChange. Nothing here writes the selection back, so the caller must pass a new
 * state for the card to redraw as selected. For accessibility, the whole card is merged into one
 * radio-button node with a built description, and its inner rows are hidden. Two previews render
 * the unselected and the selected card.
 */
package com.bralenor.dompiecraftdsm.components.sizeSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.boxSelector.BoxSelector
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Test tags for the card's parts. The card itself is tagged with data.tagIdentifier, not
 * SIZE_SELECTOR_TAG.
 */
const val SIZE_SELECTOR_TAG = "sizeSelectorTag"
const val SIZE_SELECTOR_RADIO_BUTTON_TAG = "sizeSelectorRadioButtonTag"
const val SIZE_SELECTOR_TITLE_TAG = "sizeSelectorTitleTag"
const val SIZE_SELECTOR_SIZE_TAG = "sizeSelectorSizeTag"

/**
 * Fixed height of the card's column, whatever its text holds.
 */
val SIZE_SELECTOR_HEIGHT = 64.dp

@Composable
fun SizeSelector(
    data: SizeData,
    state: SizeSelectorState,
    action: SizeSelectorAction,
) {
    // Kept across recompositions and attached to the column so the card can take focus.
    val focusRequester = remember { FocusRequester() }

    // Build content description
    val sizeContentDescription = buildString {
        // With label "Size", size "10''" and an unselected state, this yields "Size 10'' "
        // followed by the general unselected Talkback text.
        append(data.label)
        append(" ")
        append(data.sizeInInches)
        append(" ")
        append(
            if (state.isSelected) {
                Talkback.generalSelectedContentDescription
            } else {
                Talkback.generalUnselectedContentDescription
            },
        )
    }

    // Click handling is attached only while unselected, so tapping an already selected card does
    // nothing and it cannot be toggled off here.
    val modifier = if (!state.isSelected) {
        val isSelected = state.isSelected
        // In this branch isSelected is always false, so this reduces to not disabled and a
        // disabled card gets a non-clickable selectable.
        val isEnabled = state.isSelected.isFalse() && state.isDisabled.isFalse()
        val interactionSource = remember { MutableInteractionSource() }
        val role = Role.RadioButton

        Modifier
            .selectable(
                selected = isSelected,
                interactionSource = interactionSource,
                indication = null,
                enabled = isEnabled,
                role = role,
                onClick = {
                    if (state.isDisabled.isFalse()) {
                        // The caller decides what selection means, usually by sending back a state
                        // with isSelected true.
                        action.onSelectedSizeChange.invoke()
                        // Reports the tap with the card's label. The radio button's own onClick
                        // below does not make this call.
                        ComponentClickedCallback.notifyClick(data.label)
                    }
                },
            )
    } else {
        Modifier
    }

    // Render the BoxSelector
    BoxSelector(state.isSelected) {
        // The column carries the selectable modifier, so the whole card area is the tap target.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .testTag(data.tagIdentifier)
                .height(SIZE_SELECTOR_HEIGHT)
                .background(
                    if (state.isDisabled) DomColor.lightGray else DomColor.regularPrimaryBackground,
                )
                .focusRequester(focusRequester)
                .focusable()
                .semantics(mergeDescendants = true) {
                    // Replaces the merged child text with the single built description read by
                    // screen readers.
                    contentDescription = sizeContentDescription
                    role = Role.RadioButton
                    heading()
                },
            verticalArrangement = Arrangement.Center,
        ) {
            // The visible texts are hidden from accessibility so the label and size are not read
            // twice after the merged description.
            Row(
                modifier = Modifier.semantics { hideFromAccessibility() },
            ) {
                Text(
                    modifier = Modifier
                        .testTag(SIZE_SELECTOR_TITLE_TAG)
                        .padding(start = DomSize.small, top = DomSize.small),
                    text = data.label,
                    style = DomTextStyle.bodyBody1Bold,
                    color = DomColor.text300,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { hideFromAccessibility() },
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // A missing size shows as empty text here, unlike in the content description.
                Text(
                    modifier = Modifier
                        .testTag(SIZE_SELECTOR_SIZE_TAG)
                        .padding(start = DomSize.small, bottom = DomSize.small),
                    text = data.sizeInInches.orEmpty(),
                    style = DomTextStyle.bodyBody1,
                    color = DomColor.text300,
                )

                // The radio button is optional per SizeData, and the card stays selectable without
                // it.
                if (data.isRadioButtonEnabled) {
                    // Reuses the card's modifier, so while unselected the radio button carries the
                    // same selectable click handling and role as the column.
                    val selectableModifier = modifier
                        .testTag(SIZE_SELECTOR_RADIO_BUTTON_TAG)
                        .padding(start = DomSize.small, bottom = DomSize.small)
                        .clipToBounds()
                    RadioButton(
                        modifier = selectableModifier,
                        selected = state.isSelected,
                        onClick = {
                            if (state.isDisabled.isFalse()) {
                                // The disabled check is kept here because the RadioButton has no
                                // enabled flag of its own set.
                                action.onSelectedSizeChange.invoke()
                            }
                        },
                        colors = RadioButtonColors(
                            selectedColor = DomColor.blue,
                            unselectedColor = DomColor.text300,
                            disabledSelectedColor = DomColor.text300,
                            disabledUnselectedColor = DomColor.text300,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Design-time previews only, kept out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun SizeSelectorPreview() {
    // The sample data shared by both previews, which differ only in isSelected.
    val sizeSelectData = SizeData(
        code = "",
        label = "Size",
        sizeInInches = "10''",
    )
    // A no-op action, so tapping in the preview changes nothing.
    val sizeSelectorAction = SizeSelectorAction(@ExcludeFromJacocoGeneratedReport {})

    SizeSelector(
        data = sizeSelectData,
        state = SizeSelectorState(isSelected = false),
        action = sizeSelectorAction,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun SizeSelectorSelectedPreview() {
    val sizeSelectData = SizeData(
        code = "",
        label = "Size",
        sizeInInches = "10''",
    )
    val sizeSelectorAction = SizeSelectorAction(@ExcludeFromJacocoGeneratedReport {})

    SizeSelector(
        data = sizeSelectData,
        state = SizeSelectorState(isSelected = true),
        action = sizeSelectorAction,
    )
}
