/*
 * Answers the cart id lookup by delegating to StorageInteractor.getCartId and passing its nullable
 * result through unchanged.
 */
package com.bralenor.domcommons.domain.usecase.cart.impl

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.cart.GetCartUseCase

class GetCartUseCaseImpl(private val storageInteractor: StorageInteractor) : GetCartUseCase {
    override suspend fun get(): String? {
        return storageInteractor.getCartId()
    }
}
