/*
 * Bundles the callbacks a search field fires for clearing, typing and searching.
 */
package com.bralenor.dompiecraftdsm.components.searchTextField

data class SearchTextFieldActionState(
    val onClearClicked: (String) -> Unit,
    val onTextChanged: (String) -> Unit,
    val onSearchButtonClicked: () -> Unit,
)
