/*
 * Describes a sauce options selector for display: title, optional type, options and nullable
 * current selections.
 */
package com.bralenor.domproduct.presentation.data.builder.sauce

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData

/**
 * Hidden by default; isVisible must be passed as true to show it.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderSauceViewData(
    val title: String,
    val type: String?,
    val options: List<OptionsSelectorData>,
    val selectedOptionsData: List<SelectedOptionData>?,
    val isVisible: Boolean = false
)
