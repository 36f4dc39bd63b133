/*
 * Builds the base section for the UI from a product builder, or returns null when there are no
 * bases to offer, so the section can be hidden.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.BaseSectionUIModel

internal class BaseSectionMapper {
    
    fun map(from: ProductBuilder) : BaseSectionUIModel? {
        // A null base list and an empty one both give null.
        return if( from.bases.isNullOrEmpty() ) {
            null
        } else {
            BaseSectionUIModel(
                title = from.base?.label.orEmpty(),
                availableBases = from.bases,
                selectedBase = from.selectedBase
            )
        }
    }
}
