package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Value

//<editor-fold desc="Cheese Section UI Model">

data class CheeseSectionUIModel(
    val availableCheeses: List<Value>,
    val isSelected: Boolean,
    val selectedCheese: SelectedValueItem?,
    val additional: Boolean?,
    val hasParts: Boolean?,
    val hasPortions: Boolean?,
    val type: String?
)
//</editor-fold>
