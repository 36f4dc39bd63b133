/*
 * Carries the cheese section's display data. Plain options default to an empty list, while builder
 * options, selected options and the parts flag default to null. Because of these defaults, an
 * absent value can be told apart from an empty one.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection

import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData

data class CheeseSelectorSectionData(
    val options: List<OptionsSelectorData> = emptyList(),
    val builderOptions: List<BuilderToppingsSelectorData>? = null,
    val selectedOptionsData: List<SelectedOptionData>? = null,
    val hasParts: Boolean? = null
)
