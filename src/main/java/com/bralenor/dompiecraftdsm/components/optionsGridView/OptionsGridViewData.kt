package com.bralenor.dompiecraftdsm.components.optionsGridView

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.y1
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Defaults give a two-column grid with medium padding and regular spacing between items; the
 * single-letter types are the layout padding and arrangement values passed through unchanged. An
 * empty inlineEditorId and null addMoreOptionsTitle or section are the unset defaults.
 */
data class OptionsGridViewData(
    val options: List<ToppingOptionData>,
    val columnCount: Int = 2,
    val contentPadding: y1 = c.d(DomSize.medium),
    val optionsSelectorSize: OptionsSelectorSize = OptionsSelectorSize.Medium,
    val arrangement: g = k.g(DomSize.regular),
    val addMoreOptionsTitle: String? = null,
    val inlineEditorId: String = "",
    val isRadioButtonEnabled: Boolean = false,
    val isCheckBoxEnabled: Boolean = false,
    val shouldAllowEdit: Boolean = false,
    val section: String? = null,
)
