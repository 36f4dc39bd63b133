/*
 * Holds a sauce section's display data: title, type, selector options and current selections, plus
 * optional topping-builder options.
 */
package com.bralenor.domproduct.presentation.data.builder.sauce

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData

/**
 * Carries BuilderSauceViewData's fields plus builderOptions and a pizza-builder checkbox flag; the
 * section stays hidden unless isVisible is set.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderSauceSectionData(
    val title: String,
    val type: String?,
    val options: List<OptionsSelectorData>,
    val builderOptions: List<BuilderToppingsSelectorData>? = null,
    val selectedOptionsData: List<SelectedOptionData>?,
    val isVisible: Boolean = false,
    val isCheckboxEnabledForPizzaBuilders: Boolean = false
)
