/*
 * Rebuilds re-pizza view data from its parcelable form and maps each previous-order pizza entry
 * field by field. It is the counterpart of toRePizzaViewDataParcelable in the sibling file.
 */
package com.bralenor.domproduct.presentation

import com.bralenor.domcommons.presentation.rePizza.PreviousOrderPizzaViewData
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData
import com.bralenor.domproduct.presentation.data.rePizza.PreviousOrderPizzaViewDataParcelable
import com.bralenor.domproduct.presentation.data.rePizza.RePizzaViewDataParcelable

/**
 * The first constructor argument is always null. The text fields are copied as they are, so empty
 * strings written by the parcelable conversion stay empty and do not return to null.
 */
fun RePizzaViewDataParcelable.toViewData() = RePizzaViewData(
    null,
    heading = heading,
    acceptText = acceptText,
    declineText = declineText,
    description = description,
    previousOrderPizzaList = previousOrderPizzaList.toPreviousOrderPizzaViewDataParcelable(),
)

private fun List<PreviousOrderPizzaViewDataParcelable>.toPreviousOrderPizzaViewDataParcelable(): List<PreviousOrderPizzaViewData> {
    return this.map { viewDataParcelable ->
        PreviousOrderPizzaViewData(
            name = viewDataParcelable.name,
            description = viewDataParcelable.description,
            productKey = viewDataParcelable.productKey,
            imageUrl = viewDataParcelable.imageUrl,
            disclaimerIcons = null,
        )
    }
}
