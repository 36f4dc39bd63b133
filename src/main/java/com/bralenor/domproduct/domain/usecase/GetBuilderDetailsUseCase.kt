/*
 * Contract for loading a ProductBuilder from BuilderDetailsParams, returned as a DomainResult.
 */
package com.bralenor.domproduct.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.ProductBuilder

interface GetBuilderDetailsUseCase {
    suspend fun execute(builderDetailsParams: BuilderDetailsParams): DomainResult<ProductBuilder>
}
