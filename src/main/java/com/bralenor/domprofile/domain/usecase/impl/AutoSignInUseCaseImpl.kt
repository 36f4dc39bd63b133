/*
 * Restores a session from a stored refresh token when no customer info is held yet. It reports the
 * start of the refresh to AuthStateUseCase, removes the stored token and asks ResetLoginProvider
 * to log in with it. A successful login's customer info is mapped and saved, then used to assign a
 * store when one is given, and finally sent to analytics. Both return paths after the start call
 * report onRefreshTokenFinished.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.CustomerInfo as DomCustomerInfo
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.AuthStateUseCase
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domprofile.domain.provider.ResetLoginProvider
import com.bralenor.domprofile.domain.usecase.AutoSignInUseCase
import com.bralenor.domstoragesdk.domain.provider.AuthTokenProvider

/**
 * Signs the customer in again with the stored refresh token.
 * Runs only when no customer info is stored yet and a refresh token exists.
 */
internal class AutoSignInUseCaseImpl(
    private val authTokenProvider: AuthTokenProvider,
    private val resetLoginProvider: ResetLoginProvider,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val customerInfoMapper: Mapper<CustomerInfo?, DomCustomerInfo?>,
    private val autoAssignStoreUseCase: AutoAssignStoreUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val authStateUseCase: AuthStateUseCase
) : AutoSignInUseCase {

    override suspend fun autoSignIn() {
        // Prevent refresh token if CustomerInfo exists
        if (customerInfoInteractor.getCustomerInfo() != null) return
        // Prevent execution when refreshToken doesn't even exist
        val refreshToken = authTokenProvider.getRefreshToken() ?: return
        authStateUseCase.onRefreshTokenStarted()
        // The token is cleared before the login call, so after a failed login a later call stops
        // at the token check unless a token is stored again.
        authTokenProvider.clearRefreshToken()

        val customerInfo = resetLoginProvider.loginRefreshToken(refreshToken)
            .toDomainResult {
                customerInfoMapper.map(
                    it.loginRefreshToken?.customer?.customerInfo
                )
            }.successOrNull()
        // On failure the refresh state that was started is still closed before returning.
        if (customerInfo == null) {
            authStateUseCase.onRefreshTokenFinished()
            return
        }
        customerInfoInteractor.saveCustomerInfo(customerInfo)
        customerInfo.autoAssignStore?.let {
            autoAssignStoreUseCase.assignStoreToProfile(it)
        }
        // Passes true, plus the restored customer's id and email, to analytics.
        analyticsInteractor.setUserProperties(
            true,
            customerInfo.customerID,
            customerInfo.email
        )
        authStateUseCase.onRefreshTokenFinished()
    }
}
