/*
 * Puts SearchView in a ModalBottomSheet that shares the same state and action objects, so
 * selection and dismissal both go through action. When heightFraction is set, the sheet fills that
 * fraction of the available height; dismissing the sheet calls action.onDismissed.
 */
package com.bralenor.dompiecraftdsm.components.searchView

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The search view in a modal bottom sheet; dismissing the sheet calls action.onDismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchViewBottomSheet(
    state: SearchViewBottomSheetDataState,
    action: SearchViewBottomSheetActionState,
) {
    ModalBottomSheet(
        onDismissRequest = action.onDismissed,
        modifier = state.heightFraction?.let { Modifier.fillMaxHeight(it) } ?: Modifier,
        containerColor = state.backgroundColor,
    ) {
        SearchView(state, action)
    }
}
