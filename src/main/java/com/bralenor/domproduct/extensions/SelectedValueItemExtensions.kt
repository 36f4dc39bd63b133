/*
 * Sets part and portion on a copy of the receiver and keeps its value; only a null receiver builds
 * a new item from value.
 */
package com.bralenor.domproduct.extensions

import com.bralenor.domcommons.data.builder.models.SelectedValueItem

fun SelectedValueItem?.buildNewItem(
    newPart: String? = null,
    newPortion: String? = null,
    value: String?
): SelectedValueItem {
    return this?.copy(
        part = newPart,
        portion = newPortion
    ) ?: SelectedValueItem(
        part = newPart,
        portion = newPortion,
        value = value
    )
}
