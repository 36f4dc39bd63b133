package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

import com.bralenor.domproduct.domain.model.MenuOption

//<editor-fold desc="Menu Options Section UI Model">

data class MenuOptionsSectionUIModel(
    val title: String,
    val description: String?,
    val isHorizontalScroll: Boolean,
    val options: List<MenuOption>
)
//</editor-fold>
