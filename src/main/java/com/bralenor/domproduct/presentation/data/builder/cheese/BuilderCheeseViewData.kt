/*
 * Carries what the product builder needs to show the cheese option: the current cheese value, the
 * selected option, and nullable lists of portion and part choices.
 */
package com.bralenor.domproduct.presentation.data.builder.cheese

import com.bralenor.dompiecraftdsm.components.inlineEditor.PartOption
import com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.domproduct.domain.model.Value

data class BuilderCheeseViewData(
    val cheese: Value?,
    val selectedCheese: SelectedOptionData?,
    val availablePortions: List<PortionOption>?,
    val availableParts: List<PartOption>?,
    val isCheckBoxEnabled: Boolean = false,
    val shouldAllowEdit: Boolean = false
)
