package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Value

//<editor-fold desc="Options Section UI Model">

data class OptionsSectionUIModel(
    val title: String,
    val additional: Boolean?,
    val available: List<Value>,
    val selected: List<SelectedValueItem>,
    val hasParts: Boolean?,
    val hasPortions: Boolean?
)
//</editor-fold>
