/*
 * Authenticates a data privacy request by building the GraphQL input from the email and the
 * configured market, attaching a recaptcha token, and sending the mutation through the network
 * provider. Each call runs the same steps in order: build the input, get the token, create the
 * mutation, send it. No state is kept between calls beyond the injected collaborators.
 */
package com.bralenor.domprofile.domain.provider.impl

import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenForAuthenticateDataPrivacyUseCase
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.graphql.model.AuthenticateDataPrivacyRequestMutation
import com.bralenor.domnetworksdk.graphql.model.type.DataPrivacyAuthenticationInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.provider.AuthenticateDataPrivacyRequestProvider

internal class AuthenticateDataPrivacyRequestProviderImpl(
    private val networkProvider: NetworkProvider,
    private val getRecaptchaTokenForAuthenticateDataPrivacyUseCase: GetRecaptchaTokenForAuthenticateDataPrivacyUseCase,
    private val marketConfigRepository: MarketConfigRepository,
) : AuthenticateDataPrivacyRequestProvider {

    override suspend fun authenticate(email: String): NetworkResult<AuthenticateDataPrivacyRequestMutation.Data> {
        // The market from configuration scopes the request to the current market.
        val input = DataPrivacyAuthenticationInput(
            email = email.presentIfNonNull(),
            market = marketConfigRepository.market
        )
        // A token is requested on every call and wrapped the same way as the email before it is
        // added to the mutation.
        val recaptchaToken =
            getRecaptchaTokenForAuthenticateDataPrivacyUseCase.getToken().presentIfNonNull()
        val authenticatePrivacyRequestMutation = AuthenticateDataPrivacyRequestMutation(
            dataPrivacyAuthenticationInput = input,
            recaptcha = recaptchaToken
        )
        // The network provider's result is returned to the caller unchanged, whether it is a
        // success or a failure.
        return networkProvider.add(authenticatePrivacyRequestMutation)
    }
}
