/*
 * Describes one selected product with its quantity, sides and icons; edit and remove callbacks
 * default to null, while both permission flags default to true.
 */
package com.bralenor.domdeals.presentation.components.dealSummary

data class DealSummarySelectedProduct(
    val name: String?,
    val description: String?,
    val image: String?,
    val tileType: String? = null,
    val quantity: Int,
    val canEdit: Boolean = true,
    val canRemove: Boolean = true,
    val onEditClick: (() -> Unit)? = null,
    val onRemoveClick: (() -> Unit)? = null,
    val sides: List<DealSummarySelectedProductSide>?,
    val disclaimerIcons: List<String>?
)
