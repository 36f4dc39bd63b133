/*
 * Refreshes the loyalty token and returns true only when the refresh succeeds. On success it saves
 * the returned customer info and then assigns the store that info names, if any. On any other
 * result it signs the user out and returns false.
 */
package com.bralenor.loyalty.domain

import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.provider.LoyaltyProvider
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase

class RefreshTokenUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val autoAssignStoreUseCase: AutoAssignStoreUseCase,
    private val userSessionProvider: UserSessionProvider,
) : RefreshTokenUseCase {
    /**
     * Each also block returns its receiver unchanged, so the null check reflects only whether the
     * refresh succeeded. Saving the info and assigning the store do not change the result.
     */
    override suspend operator fun invoke() = if(loyaltyProvider.refreshToken()
            .successOrNull()
            ?.also { //save new customer parameters
                customerInfoInteractor.saveCustomerInfo(it)
            }?.also { info ->
                info.autoAssignStore?.let { //store selection here:
                    autoAssignStoreUseCase.assignStoreToProfile(it)
                }
            } != null
    ) true else { // Sign out when the token refresh fails
        userSessionProvider.signOut()
        false
    }
}
