/*
 * Treats the user as having no session only when both the first cart emitted from local data and
 * the stored store are null; either one present counts as a session.
 */
package com.bralenor.dommain.presentation.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import kotlinx.coroutines.flow.first

class NoSessionUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    private val cartDataUseCase: CartDataUseCase
) : NoSessionUseCase
{
    override suspend fun userHasNoSession(): Boolean {
        val cart = cartDataUseCase.cartFromLocal.first()
        val store = storageInteractor.getStore()

        return cart == null && store == null
    }
}
