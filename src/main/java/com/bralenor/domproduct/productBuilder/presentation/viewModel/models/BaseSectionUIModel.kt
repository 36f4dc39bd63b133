package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

import com.bralenor.domproduct.domain.model.BaseInfo

//<editor-fold desc="Base Section UI Model">

data class BaseSectionUIModel(
    val title: String,
    val availableBases: List<BaseInfo>,
    val selectedBase: String?
)
//</editor-fold>
