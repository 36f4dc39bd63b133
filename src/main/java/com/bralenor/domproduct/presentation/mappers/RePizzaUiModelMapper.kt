/*
 * Builds the re-order modal UI model from its domain counterpart and hands the nested pizza list
 * to PreviousOrderPizzaUiModelMapper.
 */
package com.bralenor.domproduct.presentation.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.RePizzaModalUiModel
import com.bralenor.domproduct.domain.model.PreviousOrderPizzaModal

class RePizzaUiModelMapper(private val previousOrderPizzaMapper: PreviousOrderPizzaUiModelMapper) :
    Mapper<PreviousOrderPizzaModal, RePizzaModalUiModel> {

    override fun map(from: PreviousOrderPizzaModal): RePizzaModalUiModel {
        // Every text field falls back to an empty string, and a null list from the delegate
        // becomes an empty list, so none of these fields is null.
        return RePizzaModalUiModel(
            modalTitle = from.modalTitle.orEmpty(),
            acceptText = from.acceptText.orEmpty(),
            declineText = from.declineText.orEmpty(),
            description = from.description.orEmpty(),
            heading = from.heading.orEmpty(),
            previousOrderPizzaList = previousOrderPizzaMapper.map(from.previousOrderPizzaList)
                ?: listOf()
        )
    }
}
