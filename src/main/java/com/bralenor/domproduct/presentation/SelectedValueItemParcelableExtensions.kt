/*
 * Copies value items between the parcelable and domain forms. Part, portion, value, side option
 * quantity and customizations pass through unchanged in both directions, so each function undoes
 * the other.
 */
package com.bralenor.domproduct.presentation

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.presentation.data.SelectedValueItemParcelable

/**
 * Called for each non-null entry of a selected option's values during domain conversion.
 */
@Suppress("TopLevelPropertyNaming")
internal fun SelectedValueItemParcelable.toDomain(): SelectedValueItem {
    return SelectedValueItem(
        part = part,
        portion = portion,
        value = value,
        sideOptionQuantity = sideOptionQuantity,
        customizations = customizations
    )
}

/**
 * Called for each non-null value item when a selected option is parceled; null items stay null.
 */
@Suppress("TopLevelPropertyNaming")
internal fun SelectedValueItem.toParcelable(): SelectedValueItemParcelable{
    return SelectedValueItemParcelable(
        part = part,
        portion = portion,
        value = value,
        sideOptionQuantity = sideOptionQuantity,
        customizations = customizations
    )
}
