/*
 * Immutable display content for the sauce section, pairing the available options with the current
 * selection.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection

import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData

data class SauceSelectorSectionData(
    val title: String,
    val type: String?,
    val options: List<OptionsSelectorData>,
    val builderOptions: List<BuilderToppingsSelectorData>? = null,
    val selectedOptionsData: List<SelectedOptionData>?,
)
