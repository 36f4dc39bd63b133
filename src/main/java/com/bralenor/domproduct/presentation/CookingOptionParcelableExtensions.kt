/*
 * Converts cooking options between their parcelable and domain forms by copying name and value
 * unchanged, so each function undoes the other.
 */
package com.bralenor.domproduct.presentation

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domproduct.presentation.data.CookingOptionParcelable

/**
 * Applied to each cooking instruction when builder info is turned back into domain models.
 */
fun CookingOptionParcelable.toDomain(): CookingOption {
    return CookingOption(
        name = name,
        value = value,
    )
}

fun CookingOption.toParcelable(): CookingOptionParcelable {
    return CookingOptionParcelable(
        name = name,
        value = value,
    )
}
