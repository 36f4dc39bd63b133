/*
 * Converts re-pizza view data into its parcelable form so it can be put into a bundle, and maps
 * each previous-order pizza along with it.
 */
package com.bralenor.domproduct.presentation

import com.bralenor.domcommons.presentation.rePizza.PreviousOrderPizzaViewData
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData
import com.bralenor.domproduct.presentation.data.rePizza.PreviousOrderPizzaViewDataParcelable
import com.bralenor.domproduct.presentation.data.rePizza.RePizzaViewDataParcelable

/**
 * Null text becomes an empty string, so a view data with a null heading comes back from toViewData
 * with an empty heading.
 */
fun RePizzaViewData.toRePizzaViewDataParcelable(): RePizzaViewDataParcelable {
    return RePizzaViewDataParcelable(
        heading = heading ?: "",
        acceptText = acceptText ?: "",
        declineText = declineText ?: "",
        description = description ?: "",
        previousOrderPizzaList = previousOrderPizzaList.toPreviousOrderPizzaViewDataParcelable()
    )
}

/**
 * Each pizza keeps its name, description, product key and image URL. Disclaimer icons are not
 * passed on, so they are lost when the data is parceled.
 */
private fun List<PreviousOrderPizzaViewData>.toPreviousOrderPizzaViewDataParcelable(): List<PreviousOrderPizzaViewDataParcelable> {
    return this.map { viewData ->
        PreviousOrderPizzaViewDataParcelable(
            name = viewData.name,
            description = viewData.description,
            productKey = viewData.productKey,
            imageUrl = viewData.imageUrl
        )
    }
}
