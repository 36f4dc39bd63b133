/*
 * Lays out topping options as a grid of OptionsSelector cells inside a padded, tagged column. The
 * options are split into rows of columnCount. Each cell gets equal weight, and a short final row
 * is padded with spacers so its cells keep the column width. Each selector's edit and select
 * callbacks first run their own action and then call action.notifyClick with the option's value. A
 * trailing "add more" button appears only when addMoreOptionsTitle is set and state.hasMoreOptions
 * is true, and it is enabled only while state.focused is true.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionSelectorState
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionSelectorType
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelector
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorAction
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Test tags for the grid column and for the add-more button.
 */
const val OPTIONS_GRID_VIEW_TAG = "optionsGridViewTag"
const val OPTIONS_GRID_VIEW_ADD_MORE_TAG = "optionsGridViewAddMoreTag"

/**
 * The topping options in rows of columnCount selectors; the one whose value is inlineEditorId has its editor open.
 * With more options to show, a last button with addMoreOptionsTitle asks for them.
 */
@Composable
fun OptionsGridView(
    data: OptionsGridViewData,
    state: OptionsGridViewState,
    action: OptionsGridViewAction,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(data.contentPadding).testTag(OPTIONS_GRID_VIEW_TAG),
        verticalArrangement = data.arrangement,
    ) {
        // chunked splits the options into rows; for example, 5 options with columnCount 2 give
        // rows of 2, 2 and 1. chunked requires a positive size, so a columnCount of 0 or less
        // throws.
        data.options.chunked(data.columnCount).forEach { row ->
            Row(horizontalArrangement = data.arrangement) {
                row.forEach { option -> Box(modifier = Modifier.weight(1f)) { OptionsGridOption(data, option, action) } }
                // Fills the rest of a short row. For the final row of 1 with columnCount 2, one
                // weighted Spacer keeps the lone option at half the row width instead of
                // stretching it across the whole row.
                repeat(data.columnCount - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
        // Both conditions are needed: a null title, or hasMoreOptions being false, hides the
        // button entirely.
        data.addMoreOptionsTitle?.takeIf { state.hasMoreOptions }?.let { title ->
            TextButton(
                modifier = Modifier.testTag(OPTIONS_GRID_VIEW_ADD_MORE_TAG),
                enabled = state.focused,
                onClick = action.onAddMoreOptionsClicked,
            ) {
                Text(text = title, color = DomColor.blue, style = DomTextStyle.labelLabel4)
            }
        }
    }
}

/**
 * Maps one topping option to an OptionsSelector. parts and portions are always null here. The
 * selector is a checkbox when isCheckBoxEnabled is true and a radio button otherwise. Its editor
 * is open only for the option whose value equals inlineEditorId. The edit callback runs
 * onEditClick and the select callback runs the option's own toppingAction; each then calls
 * notifyClick with the option's value.
 */
@Composable
private fun OptionsGridOption(data: OptionsGridViewData, option: ToppingOptionData, action: OptionsGridViewAction) {
    OptionsSelector(
        optionSelectorData = OptionsSelectorData(
            size = data.optionsSelectorSize,
            title = option.label,
            path = option.image,
            value = option.value,
            parts = null,
            portions = null,
            isRadioButtonEnabled = data.isRadioButtonEnabled,
            isCheckBoxEnabled = data.isCheckBoxEnabled,
            shouldAllowEdit = data.shouldAllowEdit,
        ),
        selectedOptionData = with(option.selectedOption) { SelectedOptionData(value, portion, part, customizationsLabel) },
        optionSelectorState = OptionSelectorState(
            isSelected = option.toppingState.selected,
            isOpenEdit = option.value == data.inlineEditorId,
            type = if (data.isCheckBoxEnabled) OptionSelectorType.CheckBox else OptionSelectorType.RadioButton,
        ),
        optionSelectorAction = OptionsSelectorAction(
            onClickEdit = {
                action.onEditClick()
                action.notifyClick(option.value)
            },
            onOptionSelected = {
                option.toppingAction.onOptionSelected(option, option.value)
                action.notifyClick(option.value)
            },
        ),
    )
}
