package com.bralenor.domservicemethod.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheet
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.domservicemethod.commons.createErrorInfo
import com.bralenor.domservicemethod.commons.updateWithoutError

/**
 * A search bottom sheet component that keeps the id of the selected option internally.
 *
 * @param modifier Modifier for the bottom sheet
 * @param input The InputField state holding the hint and the selected text
 * @param options Options shown in the bottom sheet
 * @param optionsList InputField states passed on when the input is updated (optional)
 * @param onOptionSelected Callback when an option is selected
 */
@Composable
fun SMSearchBottomSheet(
    modifier: Modifier,
    input: MutableState<InputField>,
    options: List<SearchViewBottomSheetOption>,
    optionsList: List<MutableState<InputField>>? = null,
    onOptionSelected: (SearchViewBottomSheetOption) -> Unit = {}
) {
    // Id of the selected option, kept across recreation
    val searchQuery = rememberSaveable { mutableStateOf("") }

    // Clear the input text when the stored id matches none of the options
    val matchId = options.any { it.id == searchQuery.value }
    // The stored id starts empty, so the text is left untouched until an option has been
    // selected.
    if (searchQuery.value.isNotEmpty() && !matchId) {
        // Runs during composition, so it repeats each time the options change and the stored id is
        // no longer among them.
        input.value.setText("")
    }

    // The selected option is rebuilt from the input text alone, so the sheet shows the text but
    // carries no id.
    Column {
        // Create the data state
        val dataState = SearchViewBottomSheetDataState(
            placeholderText = stringResource(input.value.hint),
            options = options,
            selectedOption = SearchViewBottomSheetOption(value = input.value.text),
            widthRatio = 0.9f,
            errorMessage = createErrorInfo(input),
        )

        // Create the action state with callbacks
        val actionState = SearchViewBottomSheetActionState(
            onOptionSelected = { selectedOption ->
                selectedOption.id?.let { searchQuery.value = it }
                input.updateWithoutError(selectedOption.value, optionsList)
                onOptionSelected(selectedOption)
            },
            action = {
                // No-op action
            }
        )

        // Selecting an option stores its id only when it is non-null; an option without an id
        // keeps the previous id, which can then trigger the clear above.
        SearchBottomSheet(
            modifier = modifier,
            data = dataState,
            action = actionState
        )
    }
}
