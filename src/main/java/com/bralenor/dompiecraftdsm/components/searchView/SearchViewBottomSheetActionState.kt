/*
 * Bundles the callbacks that a search view bottom sheet reports back through.
 */
package com.bralenor.dompiecraftdsm.components.searchView

data class SearchViewBottomSheetActionState(
    val onSelected: (SearchViewBottomSheetOption) -> Unit,
    val onDismissed: () -> Unit,
) {
}
