/*
 * Reads and updates a nullable ProductBuilderUIModel one option group at a time, mapping each
 * ProductBuilderOptions value to the section that holds its available or selected values. The
 * getters accept a null model or a null section and fall back to an empty list, an empty string, 1
 * or null, so callers need no null checks. updateSelectedOption is the write side: it returns a
 * copy of the model with one section's selection replaced, using the same group-to-section mapping
 * that getSelectedOption reads. In both directions, membership in SAUCE_GROUP is tested before the
 * single-group branches.
 */
package com.bralenor.domproduct.extensions

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.extensions.getMiddleValue
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

/**
 * Falls back to 1 when the model, its quantity section or the quantity itself is null.
 */
fun ProductBuilderUIModel?.currentQuantity() = this?.quantitySection?.quantity ?: 1

/**
 * Only six groups have an available list here, so sauce and seasoning groups reach the else branch
 * and give an empty list, as a null model or section does.
 */
fun ProductBuilderUIModel?.getSectionList(optionGroup: ProductBuilderOptions): List<Value> {
    return when (optionGroup) {
        ProductBuilderOptions.MEAT -> this?.meatsSection?.available
        ProductBuilderOptions.VEGEMORE -> this?.veggiesSection?.available
        ProductBuilderOptions.ADDONCHEESES -> this?.addOnCheesesSection?.available
        ProductBuilderOptions.INCLUDED -> this?.includedSection?.available
        ProductBuilderOptions.TOPPINGS -> this?.toppingsSection?.available
        ProductBuilderOptions.SIDES -> this?.sidesOptionsSection?.available
        else -> null
    } ?: emptyList()
}

/**
 * SAUCE_GROUP is tested first, so any group in it reads selectedSauces even if it also equals a
 * later branch's group.
 */
fun ProductBuilderUIModel?.getSelectedOption(optionGroup: ProductBuilderOptions): List<SelectedValueItem> {
    return when {
        ProductBuilderOptions.SAUCE_GROUP.contains(optionGroup) -> this?.sauceSection?.selectedSauces
        optionGroup == ProductBuilderOptions.MEAT -> this?.meatsSection?.selected
        optionGroup == ProductBuilderOptions.VEGEMORE -> this?.veggiesSection?.selected
        optionGroup == ProductBuilderOptions.ADDONCHEESES -> this?.addOnCheesesSection?.selected
        optionGroup == ProductBuilderOptions.INCLUDED -> this?.includedSection?.selected
        optionGroup == ProductBuilderOptions.TOPPINGS -> this?.toppingsSection?.selected
        optionGroup == ProductBuilderOptions.SIDES -> this?.sidesOptionsSection?.selected
        optionGroup == ProductBuilderOptions.SEASONING -> this?.crustSeasoningSection?.selected
        else -> null
    } ?: emptyList()
}

/**
 * True only when the sauce section's type is exactly "MULTIPLE" and the group is in SAUCE_GROUP; a
 * null model or section gives false.
 */
fun ProductBuilderUIModel?.isSauceMultiSelection(group: ProductBuilderOptions): Boolean {
    val isMultiple = this?.sauceSection?.takeIf { it != null }?.type == "MULTIPLE"
    return isMultiple && group in ProductBuilderOptions.SAUCE_GROUP
}

/**
 * Returns the first selected sauce whose value equals the argument; a null argument matches only a
 * sauce with a null value.
 */
fun ProductBuilderUIModel?.selectedSauceBy(value: String?): SelectedValueItem? {
    return this?.sauceSection?.takeIf { it != null }?.selectedSauces?.find { it.value == value }
}

/**
 * Gives an empty string when the model, the size section or the selected size is null.
 */
fun ProductBuilderUIModel?.selectedSize(): String {
    return this?.sizeSection?.takeIf { it != null }?.selectedSize ?: ""
}

fun ProductBuilderUIModel?.selectedBase(): String {
    return this?.baseSection?.takeIf { it != null }?.selectedBase ?: ""
}

/**
 * Copies the selected instructions into a new list and turns both a missing and an empty selection
 * into null, so callers never get an empty list.
 */
fun ProductBuilderUIModel?.selectedCookingInstructions(): MutableList<CookingOption>? {
    val data = mutableListOf<CookingOption>()
    this?.cookingInstructionSection?.selectedCookingInstructions?.map {
        data.add(it)
    }
    return if (data.isEmpty()) null else data
}
/**
 * Pairs the sides section's option group, which is null when the section is absent, with its
 * selected items, which are then empty.
 */
fun ProductBuilderUIModel?.selectedSideOption() = this?.sidesOptionsSection?.optionGroup to (this?.sidesOptionsSection?.takeIf { it != null }?.selected ?: emptyList())

/**
 * Writes the selection into the section that getSelectedOption reads for the same group, and uses
 * copy so the receiver is left unchanged.
 */
fun ProductBuilderUIModel.updateSelectedOption(
    selection: List<SelectedValueItem>, optionGroup: ProductBuilderOptions
): ProductBuilderUIModel {
    if (ProductBuilderOptions.SAUCE_GROUP.contains(optionGroup)) {
        // When sauceSection is null the safe-call copy keeps it null and the selection is dropped,
        // and every branch below behaves the same way.
        return this.copy(
            sauceSection = this.sauceSection?.copy(
                selectedSauces = selection
            )
        )
    }
    if (optionGroup == ProductBuilderOptions.MEAT) {
        return this.copy(
            meatsSection = this.meatsSection?.copy(
                selected = selection
            )
        )
    }
    if (optionGroup == ProductBuilderOptions.VEGEMORE) {
        return this.copy(
            veggiesSection = this.veggiesSection?.copy(
                selected = selection
            )
        )
    }
    if (optionGroup == ProductBuilderOptions.ADDONCHEESES) {
        return this.copy(
            addOnCheesesSection = this.addOnCheesesSection?.copy(
                selected = selection
            )
        )
    }
    if (optionGroup == ProductBuilderOptions.INCLUDED) {
        return this.copy(
            includedSection = this.includedSection?.copy(
                selected = selection
            )
        )
    }
    if (optionGroup == ProductBuilderOptions.TOPPINGS) {
        return this.copy(
            toppingsSection = this.toppingsSection?.copy(
                selected = selection
            )
        )
    }
    if (optionGroup == ProductBuilderOptions.SIDES) {
        return this.copy(
            sidesOptionsSection = this.sidesOptionsSection?.copy(
                selected = selection
            )
        )
    }
    if (optionGroup == ProductBuilderOptions.SEASONING) {
        return this.copy(
            crustSeasoningSection = this.crustSeasoningSection?.copy(
                selected = selection
            )
        )
    }
    // Any group not matched above returns the receiver as it is.
    return this
}

/**
 * Returns the id of the item that getMiddleValue picks from parts, or null when the model, its
 * parts or that item is absent.
 */
fun ProductBuilderUIModel?.getDefaultPart() = this?.parts.getMiddleValue()?.id
fun ProductBuilderUIModel?.getDefaultPortion() = this?.portions.getMiddleValue()?.id
