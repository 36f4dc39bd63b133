/*
 * Holds a topping's label, image and value, its state and callbacks, its current selection, and
 * the portion and part choices it offers.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

data class ToppingOptionData(
    val label: String,
    val image: String,
    val value: String,
    val toppingState: ToppingOptionState,
    val toppingAction: ToppingOptionAction,
    val selectedOption: ToppingSelectedData,
    val portionList: List<ToppingPortionData>,
    val partList: List<ToppingPartData>
)
