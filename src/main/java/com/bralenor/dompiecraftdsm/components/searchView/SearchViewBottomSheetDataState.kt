/*
 * Carries what a search view bottom sheet shows: its options, the current selection, labels,
 * colour and validation state.
 */
package com.bralenor.dompiecraftdsm.components.searchView

import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Only options and fieldRequiredState have no defaults, so every caller must pass them; the
 * nullable fields default to null.
 */
data class SearchViewBottomSheetDataState(
    val title: String? = null,
    val defaultValue: String = "",
    val hint: String? = null,
    val options: List<SearchViewBottomSheetOption>,
    val selectedOption: SearchViewBottomSheetOption? = null,
    val isReadOnly: Boolean = false,
    val heightFraction: Float? = null,
    val errorInfo: GenericInputErrorInfo? = null,
    val limit: Int = 10,
    val backgroundColor: Color = DomColor.white,
    val fieldRequiredState: FieldRequiredState,
)
