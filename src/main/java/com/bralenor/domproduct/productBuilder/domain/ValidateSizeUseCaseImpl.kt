/*
 * Checks a size by requiring text other than whitespace in both code and label; a null, empty or
 * blank value fails.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domproduct.domain.model.Size

class ValidateSizeUseCaseImpl : ValidateSizeUseCase {
    
    override fun isValid(size: Size): Boolean {
        return !size.code.isNullOrBlank() && !size.label.isNullOrBlank()
    }
}
