package com.bralenor.domdeals.presentation.uiModel

/**
 * The product chosen for a deal slot, with its sides.
 */
data class SelectedDealProductUIModel(
    val productCode: String?,
    val id: String?,
    val quantity: Int,
    val name: String?,
    val description: String?,
    val image: String?,
    val tileType: String?,
    val sides: List<SideUIModel>?,
)

/**
 * A side added to a selected product.
 */
data class SideUIModel(
    val name: String,
    val quantity: Int,
    val disclaimerIcons: List<String>?,
)
