/*
 * Checks on the injected dispatcher whether the cart session has timed out; only then it clears
 * the session, cart and stored cart times and asks the bypass use case to bypass the session
 * again, otherwise it returns with no side effects.
 */
package com.bralenor.dommain.presentation.usecase

import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.bypass.ByPassUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class VerifyUserSessionUseCaseImpl(
    private val clearSessionUseCase: ClearSessionUseCase,
    private val storageInteractor: StorageInteractor,
    private val cartInteractor: CartInteractor,
    private val byPassUseCase: ByPassUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : VerifyUserSessionUseCase {
    /**
     * Runs only from invoke after a timeout is detected, wiping both stored cart timestamps.
     */
    private suspend fun clear() {
        clearSessionUseCase.clear()
        cartInteractor.resetCart()
        storageInteractor.clearCartIdUsedTime()
        storageInteractor.clearCreateCartTime()
    }

    override suspend fun invoke() {
        withContext(dispatcher) {
            if (!cartInteractor.isCartSessionTimeout()) return@withContext
            clear()
            // Called after clear() completes.
            byPassUseCase.byPassSession()
        }
    }
}
