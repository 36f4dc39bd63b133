/*
 * Converts a selected option group between the parcelable and domain forms. Group, part and
 * portion are copied, and each value item is converted with the value item extensions.
 */
package com.bralenor.domproduct.presentation

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.presentation.data.SelectedOptionParcelable

/**
 * mapNotNull drops null value items, so a values list of [a, null] becomes one domain item.
 */
@Suppress("TopLevelPropertyNaming")
internal fun SelectedOptionParcelable.toDomain(): SelectedOption {
    return SelectedOption(
        optionGroup = optionGroup,
        part = part,
        portion = portion,
        values = values?.mapNotNull { it?.toDomain() }
    )
}

/**
 * Null items are kept as null here, so a domain list [a, null] stays two entries in the parcelable
 * form.
 */
@Suppress("TopLevelPropertyNaming")
internal fun SelectedOption.toParcelable() : SelectedOptionParcelable{
    return SelectedOptionParcelable(
        optionGroup = optionGroup,
        part = part,
        portion = portion,
        values = values?.map { it?.toParcelable() }
    )
}
