/*
 * Converts side option models into UI models, one for each input entry, keeping their order.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.domproduct.domain.model.SideOption
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SideOptionUIModel

internal class SideOptionSectionMapper {

    fun map(
        from: List<SideOption>?,
    ): List<SideOptionUIModel>? {
        // A null name becomes an empty string and a null quantity becomes 0. A null input list
        // stays null.
        return from?.map {
            SideOptionUIModel(
                name = it.name ?: "",
                quantity = it.quantity ?: 0,
                disclaimerIcons = disclaimerOptionsToStringList(
                    it.disclaimerIcons
                ),
            )
        }
    }
}
