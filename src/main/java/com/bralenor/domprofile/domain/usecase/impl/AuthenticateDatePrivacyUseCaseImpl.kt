/*
 * Authenticates a data privacy request for an email address and returns the request id from the
 * response, wrapped in a DomainResult.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.AuthenticateDataPrivacyRequestMutation
import com.bralenor.domprofile.domain.provider.AuthenticateDataPrivacyRequestProvider
import com.bralenor.domprofile.domain.usecase.AuthenticateDataPrivacyUseCase

internal class AuthenticateDatePrivacyUseCaseImpl(
    private val authenticateDataPrivacyRequestProvider: AuthenticateDataPrivacyRequestProvider
) : AuthenticateDataPrivacyUseCase {

    override suspend fun execute(
        email: String
    ): DomainResult<String> {
        return authenticateDataPrivacyRequestProvider.authenticate(email).toDomainResult(::extractRequestId)
    }

    /**
     * A missing authenticateDataPrivacyRequest or requestId becomes an empty string rather than
     * null.
     */
    private fun extractRequestId(data: AuthenticateDataPrivacyRequestMutation.Data): String =
        data.authenticateDataPrivacyRequest?.requestId.orEmpty()
}
