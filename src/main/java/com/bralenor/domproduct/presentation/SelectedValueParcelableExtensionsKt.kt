/*
 * Converts between the parcelable and domain forms of a selected value, copying option as is and
 * converting value through its own matching extension.
 */
package com.bralenor.domproduct.presentation

import com.bralenor.domcommons.data.builder.models.SelectedValue
import com.bralenor.domproduct.presentation.data.SelectedValueParcelable

fun SelectedValueParcelable.toDomain(): SelectedValue {
    return SelectedValue(
        option = option,
        value = value.toDomain()
    )
}

fun SelectedValue.toParcelable(): SelectedValueParcelable =
    SelectedValueParcelable(
        option = option,
        value = value.toParcelable()
    )
