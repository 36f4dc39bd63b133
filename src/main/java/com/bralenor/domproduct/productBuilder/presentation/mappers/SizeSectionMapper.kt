/*
 * Builds the size section UI model from a product builder, or returns null when the section has
 * nothing to show.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Size
import com.bralenor.domproduct.productBuilder.domain.GetValidSizesUseCase
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SizeSectionUIModel

class SizeSectionMapper(
    private val getValidSizesUseCase: GetValidSizesUseCase,
) {
    fun map(from: ProductBuilder): SizeSectionUIModel? {
        val sizes: List<Size> = getValidSizesUseCase.execute(from.sizes)
        // The section is kept if any valid size remains or a size is selected; no valid sizes plus
        // a null or blank selection gives null.
        return if (sizes.isNotEmpty() || !from.selectedSize.isNullOrBlank()) {
            SizeSectionUIModel(sizes, from.selectedSize, from.unavailableSizesMessage)
        } else {
            null
        }
    }
}
