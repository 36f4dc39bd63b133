/*
 * Carries the state of the builder cheese section: its title, the selector options, optional
 * builder options, the current selections and flags for visibility and checkboxes.
 */
package com.bralenor.domproduct.presentation.data.builder.cheese

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData

/**
 * Every field has a default, so an instance built with no arguments is hidden and has no title or
 * options; builderOptions, selectedOptionsData and hasParts stay null rather than empty unless
 * given.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderCheeseSectionData(
    val title: String = "",
    val options: List<OptionsSelectorData> = emptyList(),
    val builderOptions: List<BuilderToppingsSelectorData>? = null,
    val selectedOptionsData: List<SelectedOptionData>? = null,
    val hasParts: Boolean? = null,
    val isVisible: Boolean = false,
    val isCheckboxEnabledForPizzaBuilders: Boolean = false
)
