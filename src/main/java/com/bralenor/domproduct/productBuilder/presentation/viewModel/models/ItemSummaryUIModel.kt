package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

//<editor-fold desc="Item Summary UI Model">

data class ItemSummaryUIModel(
    val name: String,
    val items: List<String>,
    val quantity: String,
    val sideOption: List<SideOptionUIModel>?,
    val disclaimerIcons: List<String>?
)
//</editor-fold>
