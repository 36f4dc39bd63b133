/*
 * Draws one full-width, rounded card for picking a cooking instruction, with its label and an
 * optional radio button, plus two previews for the unselected and selected looks. Whether the card
 * is selected comes only from state.isSelected; the card, its inner row and the radio all call the
 * same action.onClick, so the caller must update the state for the look to change. The outer
 * Column holds the merged semantics: the label as content description and the RadioButton role.
 * The Text, Row and RadioButton are hidden from accessibility, so a screen reader finds one radio
 * item per card.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * An Int argument gives percent-based corners, so they scale with the card's smaller side; border
 * and background both use this shape so the fill matches the outline.
 */
val CARD_SHAPE = RoundedCornerShape(12)

/**
 * Widths in dp, converted with .dp in the border modifier: 2dp when selected, 1dp otherwise.
 */
val BORDER_STROKE_SELECTED = 2f

val BORDER_STROKE_UNSELECTED = 1f

const val COOKING_INSTRUCTIONS_TEST_TAG = "cookingInstructionsTag"

/**
 * Tags for UI tests to find the radio button and the inner row; the outer card is tagged with
 * data.tagIdentifier instead.
 */
const val COOKING_INSTRUCTIONS_RADIO_BUTTON_TEST_TAG =
    "cookingInstructionsRadioButtonTag"

const val COOKING_INSTRUCTIONS_ROW_TEST_TAG = "cookingInstructionsRowTag"

@ExcludeFromJacocoGeneratedReport
@Composable
internal fun CookingInstructionRadioButtonPreview() {

    val data = CookingInstructionsRadioCellData(
        code = "Code",
        label = "Unselected"
    )
    val state = CookingInstructionsRadioCellState(
        isSelected = false
    )

    // The empty callback makes tapping in the preview do nothing.
    val action = CookingInstructionsRadioCellAction(onClick = @ExcludeFromJacocoGeneratedReport {

    })

    CookingInstructionsRadioCell(
        data = data,
        state = state,
        action = action
    )
}


@ExcludeFromJacocoGeneratedReport
@Composable
internal fun CookingInstructionRadioButtonPreviewSelected() {
    val data = CookingInstructionsRadioCellData(
        code = "Code",
        label = "Selected"
    )

    // hasRadio keeps its default of false, so neither preview shows a radio button.
    val state = CookingInstructionsRadioCellState(
        isSelected = true
    )

    val action = CookingInstructionsRadioCellAction(onClick = @ExcludeFromJacocoGeneratedReport {

    })

    CookingInstructionsRadioCell(
        data = data,
        state = state,
        action = action
    )
}

@Composable
fun CookingInstructionsRadioCell(
    data: CookingInstructionsRadioCellData,
    state: CookingInstructionsRadioCellState,
    action: CookingInstructionsRadioCellAction,
) {
    Column(
        modifier = Modifier
            .selectable(
                selected = state.isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = action.onClick,
                role = Role.RadioButton,
                enabled = !state.isSelected,
            )
            .semantics(mergeDescendants = true) {
                isTraversalGroup = true
                contentDescription = data.label
                role = Role.RadioButton
            }
            .fillMaxWidth(fraction = 1f)
            .border(
                width = (if (state.isSelected) BORDER_STROKE_SELECTED else BORDER_STROKE_UNSELECTED).dp,
                color = if (state.isSelected) {
                    DomColor.blue
                } else {
                    DomColor.uiBackgroundBorder
                },
                shape = CARD_SHAPE
            )
            .heightIn(DomSize.mega2)
            .background(
                color = DomColor.regularPrimaryBackground,
                shape = CARD_SHAPE
            )
            .testTag(data.tagIdentifier),
    ) {
        // weight(1f) lets the row take the column's height; its own clickable passes taps to the
        // same onClick.
        Row(
            modifier = Modifier.weight(1f)
                .semantics { hideFromAccessibility() }
                .fillMaxWidth(1f)
                .padding(start = DomSize.small, top = DomSize.small, bottom = DomSize.small)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = action.onClick
                )
                .testTag(COOKING_INSTRUCTIONS_ROW_TEST_TAG),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .semantics { hideFromAccessibility() },
                text = data.label,
                style = DomTextStyle.bodyBody1Bold,
            )

            // Only shown when the state asks for it; by default the cell shows the label alone.
            if (state.hasRadio) {
                RadioButton(
                    selected = state.isSelected,
                    onClick = { action.onClick() },
                    modifier = Modifier
                        .semantics { hideFromAccessibility() }
                        .testTag(COOKING_INSTRUCTIONS_RADIO_BUTTON_TEST_TAG),
                    colors = RadioButtonColors(
                        selectedColor = DomColor.blue,
                        unselectedColor = DomColor.text200,
                        disabledSelectedColor = DomColor.text200,
                        disabledUnselectedColor = DomColor.text200
                    )
                )
            }
        }
    }
}
