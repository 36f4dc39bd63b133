/*
 * Checks whether the cart session has timed out and, if so, clears the user session, resets the
 * cart and removes both stored cart times, all on an injected dispatcher that defaults to
 * Dispatchers.IO.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyUserSessionUseCaseImpl(
    private val clearSessionUseCase: ClearSessionUseCase,
    private val storageInteractor: StorageInteractor,
    private val cartInteractor: CartInteractor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : VerifyUserSessionUseCase {
    /**
     * Each suspending step finishes before the next one starts.
     */
    private suspend fun clear() {
        clearSessionUseCase.clear()
        cartInteractor.resetCart()
        storageInteractor.clearCartIdUsedTime()
        storageInteractor.clearCreateCartTime()
    }

    override suspend operator fun invoke() = withContext(dispatcher) {
            if (cartInteractor.isCartSessionTimeout()) {
                clear()
            }
        }
}
