package com.bralenor.dompiecraftdsm.components.optionsGridView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Defaults give a two-column grid with medium padding and regular spacing between items; the
 * padding and arrangement values are passed through unchanged. An
 * empty inlineEditorId and null addMoreOptionsTitle or section are the unset defaults.
 */
data class OptionsGridViewData(
    val options: List<ToppingOptionData>,
    val columnCount: Int = 2,
    val contentPadding: PaddingValues = PaddingValues(DomSize.medium),
    val optionsSelectorSize: OptionsSelectorSize = OptionsSelectorSize.Medium,
    val arrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(DomSize.regular),
    val addMoreOptionsTitle: String? = null,
    val inlineEditorId: String = "",
    val isRadioButtonEnabled: Boolean = false,
    val isCheckBoxEnabled: Boolean = false,
    val shouldAllowEdit: Boolean = false,
    val section: String? = null,
)
