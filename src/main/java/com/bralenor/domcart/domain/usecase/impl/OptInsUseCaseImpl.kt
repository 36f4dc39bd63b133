/*
 * Handles cart opt-ins in two ways: selectLocal changes flags in memory without any call, while
 * updateOptIn sends the change through the provider and resynchronizes cart data once it succeeds.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.bralenor.domcart.domain.provider.OptInProvider
import com.bralenor.domcart.domain.usecase.OptInsUseCase
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.CartDataUseCase

class OptInsUseCaseImpl(
    private val optInProvider: OptInProvider,
    private val cartData: CartDataUseCase,
) : OptInsUseCase {
    override fun selectLocal(
        optedIn: Boolean,
        type: String,
        optIns: List<CartOptIn>
    ): List<CartOptIn> {
        // Every entry whose type matches gets the new flag, so duplicates of one type all change,
        // and an empty list stays empty.
        return optIns.map { optIn ->
            if (optIn.type == type) {
                optIn.copy(optedIn = optedIn)
            } else {
                optIn
            }
        }
    }

    override suspend fun updateOptIn(
        optedIn: Boolean,
        type: String
    ): DomainResult<Unit> {
        return optInProvider.updateForkOptIn(optedIn, type)
            .toDomainResult { Unit }
            .also { result ->
                if (result is DomainResult.Success) {
                    cartData.synchronize()
                }
            }
    }
}
