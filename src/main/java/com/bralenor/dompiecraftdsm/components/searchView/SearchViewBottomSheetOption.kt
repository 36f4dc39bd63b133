package com.bralenor.dompiecraftdsm.components.searchView

/**
 * One selectable entry of the search bottom sheet; value is the text shown and searched.
 */
data class SearchViewBottomSheetOption(
    val id: String? = null,
    val value: String,
)
