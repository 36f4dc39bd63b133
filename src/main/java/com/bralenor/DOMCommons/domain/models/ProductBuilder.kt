/*
 * Holds the full state of a configurable product as one immutable value. It keeps quantity limits,
 * sizes, bases, option groups and cooking instructions, each beside the matching current
 * selection.
 */
package com.bralenor.domcommons.domain.models

/**
 * Construction runs no checks, so quantity is not kept within minQuantity and maxQuantity. Only
 * toastMessages, imageDescription, tileType and heroType default to null; every other field must
 * be passed.
 */
data class ProductBuilder(
    val name: String,
    val toastMessages: List<String>? = null,
    val description: String,
    val quantity: Int,
    val maxQuantity: Int,
    val minQuantity: Int,
    val image: String?,
    val imageDescription: String? = null,
    val tileType: String? = null,
    val heroType: String? = null,
    val selectedSize: String?,
    val selectedBase: String?,
    val sizes: List<Size?>?,
    val base: Base?,
    val bases: List<BaseInfo?>?,
    val showBase: Boolean?,
    val portionOptions: List<PortionOption?>?,
    val partOptions: List<PartOption?>?,
    val options: List<Options?>?,
    val selectedOptions: List<SelectedOption?>?,
    val sideOptions: List<Options?>?,
    val selectedSideOptions: List<SelectedOption?>?,
    val unavailableSizesMessage: String?,
    val cookingInstructions: List<CookingInstruction?>?,
    val selectedCookingInstructions: List<CookingOption?>?,
    val itemSummary: List<ItemSummary?>?
)
