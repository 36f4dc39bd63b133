/*
 * Shows an InputField as a required, searchable option picker inside a bottom sheet. The field's
 * hint, current text and error info fill the sheet's data state. Picking an option writes its
 * value back into input through updateWithoutError, together with the related inputs list, and
 * then calls onOptionSelected.
 */
package com.bralenor.domservicemethod.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheet
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.domservicemethod.commons.createErrorInfo
import com.bralenor.domservicemethod.commons.updateWithoutError

@Composable
fun SearchFieldBottomSheet(
    modifier: Modifier,
    input: MutableState<InputField>,
    options: List<SearchViewBottomSheetOption>,
    inputs: List<MutableState<InputField>>? = null,
    onOptionSelected: (SearchViewBottomSheetOption) -> Unit = {},
) {
    // input is updated before the callback runs, so onOptionSelected already sees the new value in
    // input.
    val optionUpdate: (SearchViewBottomSheetOption) -> Unit = { option ->
        input.updateWithoutError(option.value, inputs)
        onOptionSelected(option)
    }
    // The caller's modifier goes to SearchBottomSheet, not to this Column. Merging descendant
    // semantics lets accessibility services treat the contents as one node.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.semantics(mergeDescendants = true) {}
    ) {
        SearchBottomSheet(
            modifier = modifier, state = SearchViewBottomSheetDataState(
                hint = input.value.hint,
                options = options,
                selectedOption = SearchViewBottomSheetOption(value = input.value.text),
                heightFraction = 0.9f,
                errorInfo = input.createErrorInfo(),
                fieldRequiredState = FieldRequiredState.REQUIRED
            ), action = SearchViewBottomSheetActionState(
                onSelected = optionUpdate,
                onDismissed = {}
            )
        )
    }
}
