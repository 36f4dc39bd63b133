/*
 * Derives login state from the customer lookup and delegates sign-out to the user session
 * provider.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.data.cart.UserSessionProvider

class SettingsUseCaseImpl(
    private val getCustomerUseCase: GetCustomerUseCase,
    private val userSessionProvider: UserSessionProvider
) : SettingsUseCase {

    /**
     * Any non-null customer info counts as logged in.
     */
    override suspend fun isUserLoggedIn(): Boolean = getCustomerUseCase.getCustomerInfo() != null

    override suspend fun signOut() {
        userSessionProvider.signOut()
    }
}
