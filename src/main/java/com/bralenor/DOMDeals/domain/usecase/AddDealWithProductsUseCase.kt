/*
 * Declares an invocable use case that adds products under a deal code.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface AddDealWithProductsUseCase {
    suspend operator fun invoke(
        dealCode: String,
        products: List<String>,
    ): DomainResult<Boolean>
}
