/*
 * Builds the re-pizza modal's view data from a PreviousOrderPizzaModal. Every null text becomes an
 * empty string, and the pizza list is built by the injected PreviousOrderViewDataMapper.
 */
package com.bralenor.domproduct.presentation.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData
import com.bralenor.domproduct.domain.model.PreviousOrderPizzaModal

class RePizzaViewDataMapper(
    private val previousOrderPizzaMapper: PreviousOrderViewDataMapper
) : Mapper<PreviousOrderPizzaModal, RePizzaViewData> {
    override fun map(from: PreviousOrderPizzaModal): RePizzaViewData {
        // The delegate returns null for a null list. The orEmpty on it means the view data always
        // holds a list, possibly an empty one.
        return RePizzaViewData(
            modalTitle = from.modalTitle.orEmpty(),
            heading = from.heading.orEmpty(),
            description = from.description.orEmpty(),
            acceptText = from.acceptText.orEmpty(),
            declineText = from.declineText.orEmpty(),
            previousOrderPizzaList = previousOrderPizzaMapper.map(from.previousOrderPizzaList).orEmpty()
        )
    }
}
