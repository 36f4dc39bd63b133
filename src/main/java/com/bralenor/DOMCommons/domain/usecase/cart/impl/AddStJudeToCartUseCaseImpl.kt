/*
 * Implements the add call by running the provider request on a network dispatcher and turning its
 * Boolean answer into a DomainResult.
 */
package com.bralenor.domcommons.domain.usecase.cart.impl

import com.bralenor.domcommons.domain.provider.cart.WaterfallUpsellProvider
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.cart.AddStJudeToCartUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddStJudeToCartUseCaseImpl(
    private val waterfallUpsellProvider: WaterfallUpsellProvider,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AddStJudeToCartUseCase {

    override suspend fun add(code: String) = withContext(networkDispatcher) {
        waterfallUpsellProvider.addStJudeToCart(code).toDomainResult { isAdded -> if (isAdded) Unit else null }
    }

}
