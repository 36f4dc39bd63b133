/*
 * Turns previous-order product builders into pizza view data, one per input in the same order.
 * Missing text and image URLs become empty strings, and disclaimerIcons passes through as is. A
 * null input list gives null.
 */
package com.bralenor.domproduct.presentation.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.presentation.rePizza.PreviousOrderPizzaViewData
import com.bralenor.domproduct.domain.model.PreviousOrderProductBuilder

class PreviousOrderViewDataMapper : Mapper<List<PreviousOrderProductBuilder>?, List<PreviousOrderPizzaViewData>?> {
    override fun map(from: List<PreviousOrderProductBuilder>?): List<PreviousOrderPizzaViewData>? {
        return from?.map { PreviousOrderPizzaViewData(
            name = it.name.orEmpty(),
            description = it.description.orEmpty(),
            productKey = it.productKey ?: "",
            imageUrl = it.image?.url.orEmpty(),
            disclaimerIcons = it.disclaimerIcons
        ) }
    }
}
