/*
 * Shows a search field over a filtered option list, keeping the query in local state. The query
 * starts from state.defaultValue and is held by remember, so a later change to defaultValue does
 * not reset it while this composable stays in the composition. On each recomposition, the options
 * are filtered by a case-insensitive substring match and capped at state.limit. Read-only mode
 * hides the field, but the list is still filtered by the current query. A row tap calls
 * onSelected, the option equal to selectedOption shows a check mark, and an empty result shows the
 * empty-list content.
 */
package com.bralenor.dompiecraftdsm.components.searchView

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextField
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldActionState
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal val ICON_SIZE = 24.dp
const val SEARCH_VIEW_OPTION_TAG = "searchViewOption"

/**
 * Search field over the option list: typing filters the options (case-insensitive, at most
 * state.limit shown), a tap reports the option, and the selected one carries a check mark.
 */
@Composable
fun SearchView(
    state: SearchViewBottomSheetDataState,
    action: SearchViewBottomSheetActionState,
) {
    // This query is owned here, not by the caller; typing and clearing update only this state,
    // which drives the filter.
    var query by remember { mutableStateOf(state.defaultValue) }
    // An empty query matches every option, so the list shows the first limit options. For example,
    // options "Main St" and "Elm" with query "st" and limit 1 give only "Main St". take throws if
    // limit is negative.
    val options = state.options.filter { it.value.contains(query, ignoreCase = true) }.take(state.limit)
    Column(Modifier.fillMaxWidth().background(state.backgroundColor).padding(DomSize.Regular)) {
        state.title?.let { Text(it, style = DomTextStyle.labelLabel3, color = DomColor.TextPrimary) }
        // In read-only mode no field is shown, so the query stays at defaultValue.
        if (!state.isReadOnly) {
            // Clearing sets the query to an empty string, and the search key does nothing because
            // filtering already happens on every keystroke.
            SearchTextField(
                data = SearchTextFieldData(
                    text = query,
                    placeHolder = state.hint.orEmpty(),
                    fieldRequiredState = state.fieldRequiredState,
                ),
                action = SearchTextFieldActionState(
                    onClearClicked = { query = "" },
                    onTextChanged = { query = it },
                    onSearchButtonClicked = {},
                ),
            )
        }
        // Animates in when the filter leaves no options, and out again once one matches.
        AnimatedVisibility(visible = options.isEmpty(), content = ComposableSingletons.emptyListContent)
        LazyColumn {
            items(options) { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { action.onSelected(option) }
                        .padding(vertical = DomSize.Small)
                        .testTag(SEARCH_VIEW_OPTION_TAG),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(option.value, style = DomTextStyle.bodyBody1, color = DomColor.TextPrimary)
                    // The check mark is shown by equality with selectedOption, so a null
                    // selectedOption marks no row.
                    AnimatedVisibility(
                        visible = option == state.selectedOption,
                        content = ComposableSingletons.selectedOptionIconContent,
                    )
                }
            }
        }
    }
}

/**
 * Text for the no-results case, taken from the CMS NO_RESULTS_FOUND key and styled as secondary
 * text.
 */
@Composable
internal fun EmptyListView() {
    Text(
        text = cmsString(DOMCMSEnumKeys.NO_RESULTS_FOUND),
        modifier = Modifier.padding(vertical = DomSize.Small),
        style = DomTextStyle.bodyBody1,
        color = DomColor.TextSecondary,
    )
}
