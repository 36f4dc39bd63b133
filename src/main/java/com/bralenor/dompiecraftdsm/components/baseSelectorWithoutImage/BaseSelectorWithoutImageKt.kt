/*
 * Draws a single-choice card with text and an optional radio button, driven by caller-supplied
 * data, state and action objects. The card keeps no selection of its own, so the caller must
 * update state.isSelected inside onSelectedBaseChange for the card to change. Tapping the card and
 * tapping the radio button both call that action, but only the card tap also reports the title
 * through ComponentClickedCallback. The whole card is merged into one accessibility node whose
 * description is built from its texts. The inner text block is hidden from accessibility so it is
 * not read twice.
 */
package com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.SelectorsText
import com.bralenor.dompiecraftdsm.atoms.boxSelector.BoxSelector
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

const val BASE_SELECTOR_WITHOUT_IMAGE_TAG = "baseSelectorWithoutImageSelectorTag"
/**
 * Test tag set on the radio button below, so tests can find it apart from the card, which is
 * tagged with data.tagIdentifier.
 */
const val BASE_SELECTOR_WITHOUT_IMAGE_RADIO_BUTTON_TAG = "baseSelectorWithoutImageSelectorRadioButtonTag"
/**
 * Minimum height of the card column; taller text still makes the card grow.
 */
val BASE_SELECTOR_WITHOUT_IMAGE_HEIGHT = 64.dp

@Composable
fun BaseSelectorWithoutImage(
    data: BaseSelectorWithoutImageData,
    state: BaseSelectorWithoutImageState,
    action: BaseSelectorWithoutImageAction
) {
    val title = data.title
    val description = data.description
    val disabledReason = data.disabledReason
    // Selected is checked first, so a card that is selected but not enabled still reads as
    // selected. Only an unselected, disabled card gets the disabled wording.
    val contentDescription = when {
        state.isSelected -> Talkback.generalSelectedContentDescription
        data.enabled -> Talkback.generalUnselectedContentDescription
        else -> Talkback.generalDisabledContentDescription
    }
    // Collapse concatenated content description into a single node for TalkBack to read.
    val semanticsText = "$title $description $disabledReason $contentDescription"
    // Only an enabled, unselected base can be picked by tapping the whole card.
    val selectableModifier = if (!state.isSelected && data.enabled) {
        Modifier.selectable(
            selected = state.isSelected,
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = !state.isSelected && data.enabled,
            role = Role.RadioButton,
            onClick = {
                action.onSelectedBaseChange.invoke()
                ComponentClickedCallback.notifyClick(data.title)
            }
        )
    } else {
        Modifier
    }
    BoxSelector(
        enabled = state.isSelected
    ) {
        // selectableModifier starts the chain, so the tap target covers the full width and minimum
        // height set after it. The merged semantics at the end fold the children into one node
        // that carries semanticsText and the RadioButton role.
        Column(
            modifier = selectableModifier
                .fillMaxWidth()
                .testTag(data.tagIdentifier)
                .defaultMinSize(minHeight = BASE_SELECTOR_WITHOUT_IMAGE_HEIGHT)
                .background(DomColor.regularPrimaryBackground)
                .semantics(mergeDescendants = true, properties = { applyTextSemantics(semanticsText) })
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = DomSize.small, top = DomSize.small, bottom = DomSize.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The hidden semantics keep this text from being added to the merged node, which
                // would make TalkBack read it twice.
                SelectorsText(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(end = DomSize.small)
                        .semantics(properties = { applyHiddenSemantics() }),
                    title = title,
                    description = description,
                    data.enabled,
                    caloriesDescription = (if (state.isSelected) {
                        data.cals
                    } else {
                        null
                    }).orEmpty()
                )
                // Both flags must be true for the button to appear. A disabled card, or one with
                // isRadioButtonEnabled false, shows text only.
                if (data.isRadioButtonEnabled && data.enabled) {
                    RadioButton(
                        selected = state.isSelected,
                        onClick = { action.onSelectedBaseChange.invoke() },
                        modifier = Modifier
                            .testTag(BASE_SELECTOR_WITHOUT_IMAGE_RADIO_BUTTON_TAG)
                            .padding(start = DomSize.small, bottom = DomSize.small)
                            .clipToBounds(),
                        colors = RadioButtonColors(
                            selectedColor = DomColor.blue,
                            unselectedColor = DomColor.text100,
                            disabledSelectedColor = DomColor.text100,
                            disabledUnselectedColor = DomColor.text100,
                        )
                    )
                }
            }
        }
    }
}

/**
 * Gives the merged card a single spoken description and the radio-button role, even when no
 * RadioButton is drawn.
 */
private fun SemanticsPropertyReceiver.applyTextSemantics(semanticsText: String) {
    this.contentDescription = semanticsText
    this.role = Role.RadioButton
}

/**
 * Marks the text block as invisible to accessibility services, so the merged node's description is
 * the only thing read.
 */
private fun SemanticsPropertyReceiver.applyHiddenSemantics() {
    this.invisibleToUser()
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun BaseSelectorWithoutImagePreview() {
    // Enabled and unselected, so this preview shows the state in which the whole card can be
    // tapped.
    val data = BaseSelectorWithoutImageData(code = "", tagIdentifier = "", title = "Title", description = "Description", enabled = true)
    val action = BaseSelectorWithoutImageAction(
        onSelectedBaseChange = @ExcludeFromJacocoGeneratedReport {}
    )
    val state = BaseSelectorWithoutImageState(isSelected = false)
    BaseSelectorWithoutImage(data = data, state = state, action = action)
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun BaseSelectorWithoutImageSelectedPreview() {
    // Selected with isRadioButtonEnabled set, so the radio button is drawn checked and tapping the
    // card is turned off.
    val data = BaseSelectorWithoutImageData(
        code = "",
        tagIdentifier = "",
        title = "Title",
        description = "Description",
        enabled = true,
        isRadioButtonEnabled = true
    )
    val action = BaseSelectorWithoutImageAction(
        onSelectedBaseChange = @ExcludeFromJacocoGeneratedReport {}
    )
    val state = BaseSelectorWithoutImageState(isSelected = true)
    BaseSelectorWithoutImage(data = data, state = state, action = action)
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun BaseSelectorWithoutImageSelectedWithCaloriesPreview() {
    // Selected with cals set: the only preview where calorie text reaches SelectorsText.
    val data = BaseSelectorWithoutImageData(
        code = "",
        tagIdentifier = "",
        title = "Title",
        description = "Description",
        enabled = true,
        cals = "Cal 250 per serving"
    )
    val action = BaseSelectorWithoutImageAction(
        onSelectedBaseChange = @ExcludeFromJacocoGeneratedReport {}
    )
    val state = BaseSelectorWithoutImageState(isSelected = true)
    BaseSelectorWithoutImage(data = data, state = state, action = action)
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun BaseSelectorWithoutImageDisabledPreview() {
    // Disabled and unselected: no tap handling, no radio button, and the disabled TalkBack
    // wording.
    val data = BaseSelectorWithoutImageData(code = "", tagIdentifier = "", title = "Title", description = "Description", enabled = false)
    val action = BaseSelectorWithoutImageAction(
        onSelectedBaseChange = @ExcludeFromJacocoGeneratedReport {}
    )
    val state = BaseSelectorWithoutImageState(isSelected = false)
    BaseSelectorWithoutImage(data = data, state = state, action = action)
}
