/*
 * Runs only when the cart session has timed out. It then clears the session, cart and stored cart
 * times, and calls the bypass session step if the user is logged in. All work runs on the injected
 * dispatcher, which is Default unless another is given.
 */
package com.bralenor.dommain.domain

import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.profile.ByPassUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyUserSessionUseCaseImpl(
    private val clearSessionUseCase: ClearSessionUseCase,
    private val storageInteractor: StorageInteractor,
    private val cartInteractor: CartInteractor,
    private val byPassUseCase: ByPassUseCase,
    private val userProfileUseCase: UserSessionProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : VerifyUserSessionUseCase {

    override suspend operator fun invoke() {
        withContext(dispatcher) {
            // This return only leaves the withContext block, so invoke ends without clearing
            // anything.
            if (!cartInteractor.isCartSessionTimeout()) return@withContext

            // Clearing happens before the login check, so byPassSession runs against state that
            // has already been reset.
            clear()

            if (userProfileUseCase.isUserLogged()) {
                byPassUseCase.byPassSession()
            }
        }
    }

    /**
     * These steps run one after another on the caller's dispatcher. InstanceConfig is notified
     * last, after the session, cart and stored times are cleared.
     */
    private suspend fun clear() {
        clearSessionUseCase.clear()
        cartInteractor.resetCart()
        storageInteractor.clearCartIdUsedTime()
        storageInteractor.clearCreateCartTime()
        InstanceConfig.onCartSessionTimeout()
    }

}
