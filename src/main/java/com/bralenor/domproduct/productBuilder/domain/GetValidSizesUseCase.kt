/*
 * Returns the sizes that ValidateSizeUseCase accepts, in input order; a null or empty input gives
 * an empty list.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domproduct.domain.model.Size

class GetValidSizesUseCase(
    private val validateSizeUseCase: ValidateSizeUseCase
) {

    fun execute(sizes: List<Size>?): List<Size> {
        var validSizes = listOf<Size>()

        sizes?.forEachIndexed { _, size ->
            if (validateSizeUseCase.isValid(size)) { validSizes += size }
        }

        return validSizes
    }
}
