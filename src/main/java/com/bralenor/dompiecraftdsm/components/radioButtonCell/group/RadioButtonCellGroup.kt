package com.bralenor.dompiecraftdsm.components.radioButtonCell.group

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonActionState
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCell
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellState
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * A component that allows users to select only one option from a [RadioButtonCell] list.
 *
 * @param modifier [Modifier] for this component.
 * @param items a list to be used for building each [RadioButtonCell].
 * @param selectedItem the currently selected [RadioButtonCell].
 * @param onItemSelected function to be executed when one of the [RadioButtonCell] is selected, providing the value.
 */
@Composable
fun RadioButtonCellGroup(
    modifier: Modifier = Modifier,
    items: List<RadioButtonCellData>,
    selectedItem: RadioButtonCellData,
    onItemSelected: (RadioButtonCellData) -> Unit,
) {
    // Keyed on selectedItem so a new selection from the caller resets local state instead of being
    // ignored.
    val selectedItemState = remember(selectedItem) {
        mutableStateOf(selectedItem)
    }
    // Rebuilt with selectedItem so the click handler always reads the state holder created in the
    // same key.
    val actionState = remember(selectedItem) {
        RadioButtonActionState { clickedItem ->
            // setting the selected value if it has changed
            if (selectedItemState.value.valueClicked != clickedItem.valueClicked) {
                // Updated locally first so the new selection shows at once, even before the caller
                // passes it back.
                selectedItemState.value = clickedItem
                onItemSelected(clickedItem)
            }
        }
    }

    Column(
        modifier = modifier.semantics(
            // the semantics list, so it can be read by accessibility
            properties = remember(items) {
                {
                    // One column and one row per item, so an empty list reports zero rows.
                    collectionInfo = CollectionInfo(
                        rowCount = items.size,
                        columnCount = 1,
                    )
                }
            },
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Spacing sits above the first item and after each one, so n items get n + 1 spacers.
        Spacer(modifier = Modifier.height(DomSize.regular))
        items.forEachIndexed { index, item ->
            RadioButtonCell(
                data = item,
                state = RadioButtonCellState(
                    enabled = true,
                    selected = item == selectedItemState.value,
                ),
                actionState = actionState,
                pos = index,
            )
            Spacer(modifier = Modifier.height(DomSize.regular))
        }
    }
}
