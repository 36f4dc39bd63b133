/*
 * Converts product builder selections between the Parcelable types of the presentation layer and
 * the domain models of the commons module, in both directions. Only the two ProductBuilderInfo
 * converters are public. They pass each nested list to private converters for options, values,
 * value items and cooking options, which copy the fields one by one. A null list stays null rather
 * than becoming empty, so converting one way and back gives the same field values.
 */
package com.bralenor.domproduct.presentation

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValue
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.presentation.data.CookingOptionParcelable
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable
import com.bralenor.domproduct.presentation.data.SelectedOptionParcelable
import com.bralenor.domproduct.presentation.data.SelectedValueItemParcelable
import com.bralenor.domproduct.presentation.data.SelectedValueParcelable

/**
 * This turns parcelable UI state back into the domain model. The three codes carry over unchanged,
 * and each of the three lists is mapped element by element.
 */
fun ProductBuilderInfoParcelable.toDomain(): ProductBuilderInfo {
    return ProductBuilderInfo(
        productCode = productCode,
        baseCode = baseCode,
        sizeCode = sizeCode,
        selectedOptions = this.selectedOptionsParcelable?.map { it.toDomain() },
        selectedSideOptions = this.selectedSideOptionsParcelable?.map { it.toDomain() },
        selectedCookingInstructions = this.selectedCookingInstructionsParcelable?.map { it.toDomain() }
    )
}

fun ProductBuilderInfo.toParcelable(): ProductBuilderInfoParcelable {
    return ProductBuilderInfoParcelable(
        productCode = productCode,
        baseCode = baseCode,
        sizeCode = sizeCode,
        selectedOptionsParcelable = this.selectedOptions?.map { it.toParcelable() },
        selectedSideOptionsParcelable = this.selectedSideOptions?.map { it.toParcelable() },
        selectedCookingInstructionsParcelable = this.selectedCookingInstructions?.map { it.toParcelable() }
    )
}

/**
 * Null entries inside values are kept in place. A list of three with a null second entry maps to
 * three items with a null second item.
 */
private fun SelectedOptionParcelable.toDomain(): SelectedOption {
    return SelectedOption(
        optionGroup = optionGroup,
        part = part,
        portion = portion,
        values = values?.map { it?.toDomain() }
    )
}

private fun SelectedOption.toParcelable(): SelectedOptionParcelable {
    return SelectedOptionParcelable(
        optionGroup = optionGroup,
        part = part,
        portion = portion,
        values = values?.map { it?.toParcelable() }
    )
}

/**
 * Unlike the values list of an option, the single nested value here is converted without a null
 * check.
 */
private fun SelectedValueParcelable.toDomain(): SelectedValue {
    return SelectedValue(option = option, value = value.toDomain())
}

private fun SelectedValue.toParcelable(): SelectedValueParcelable {
    return SelectedValueParcelable(option = option, value = value.toParcelable())
}

/**
 * Quantity and customizations are handed over as they are, with no conversion of their own.
 */
private fun SelectedValueItemParcelable.toDomain(): SelectedValueItem {
    return SelectedValueItem(
        part = part,
        portion = portion,
        value = value,
        sideOptionQuantity = this.sideOptionQuantity,
        customizations = this.customizations
    )
}

private fun SelectedValueItem.toParcelable(): SelectedValueItemParcelable {
    return SelectedValueItemParcelable(
        part = part,
        portion = portion,
        value = value,
        sideOptionQuantity = this.sideOptionQuantity,
        customizations = this.customizations
    )
}

private fun CookingOptionParcelable.toDomain(): CookingOption {
    return CookingOption(
        name = this.name,
        value = this.value
    )
}

private fun CookingOption.toParcelable(): CookingOptionParcelable {
    return CookingOptionParcelable(
        name = this.name,
        value = this.value
    )
}
