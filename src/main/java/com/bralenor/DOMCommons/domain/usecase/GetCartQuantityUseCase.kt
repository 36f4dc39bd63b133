package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

/**
 * Total quantity of the products in the current cart.
 */
interface GetCartQuantityUseCase {
    suspend fun execute(): DomainResult<Int>
}
