package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domproduct.domain.model.Size

/**
 * Checks only that the size's fields are present, not that the size is offered.
 */
interface ValidateSizeUseCase {
    /**
     * Validates if a product size is valid.
     * A size is considered valid if it has a non-blank code and a non-blank label.
     *
     * @param size The product size to validate
     * @return True if the size is valid, false otherwise
     */
    fun isValid(size: Size): Boolean
}
