/*
 * Signs a customer back in from a stored refresh token when no customer info is cached. autoSignIn
 * checks the interactor, consumes the token, runs the refresh-token login through the profile data
 * provider and maps the reply with hasCustomerInfo. On success it saves the customer and assigns
 * any auto-assign store.
 */
package com.bralenor.domcommons.domain.usecase.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.profile.ProfileDataProvider
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation
import com.bralenor.domstoragesdk.domain.provider.AuthTokenProvider

internal class AutoSignInUseCaseImpl(
    private val authTokenProvider: AuthTokenProvider,
    private val profileDataProvider: ProfileDataProvider,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val autoLoginMapperType: Mapper<LoginRefreshTokenMutation.Customer, CustomerInfo>,
    private val autoAssignStoreUsecase: AutoAssignStoreUseCase
) : AutoSignInUseCase {
    override suspend fun autoSignIn() {
        val isCustomerInfo = customerInfoInteractor.getCustomerInfo() != null
        // When customer info is already cached, the token is left untouched and no request is
        // made.
        if (isCustomerInfo) return
        val refreshToken = authTokenProvider.refreshToken
        if (refreshToken != null) {
            // The token is cleared before the call, so a failed login leaves no token to retry
            // with.
            authTokenProvider.clearRefreshToken()
            val domainResult = profileDataProvider.loginRefreshToken(refreshToken)
                .toDomainResult { hasCustomerInfo(it) }
            // On failure successOrNull yields null, so nothing is saved and no store is assigned.
            domainResult.successOrNull()?.let {
                customerInfoInteractor.saveCustomerInfo(it)
                it.autoAssignStore?.let { store -> autoAssignStoreUsecase.assignStoreToProfile(store) }
            }
        }
    }

    private fun hasCustomerInfo(loginMutation: LoginRefreshTokenMutation.Data): CustomerInfo {
        // A null loginRefreshToken or customer reaches the mapper as null.
        return autoLoginMapperType.map(loginMutation.loginRefreshToken?.customer)
    }
}
