/*
 * Requests a password-reset link for an email address through the reset-login provider. It turns
 * the provider's response into a domain result, using the injected mapper to build the
 * SendResetPasswordResult from the mutation data.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.SendResetPasswordLinkMutation
import com.bralenor.domprofile.domain.model.SendResetPasswordResult
import com.bralenor.domprofile.domain.provider.ResetLoginProvider
import com.bralenor.domprofile.domain.usecase.SendResetPasswordUseCase

class SendResetPasswordUseCaseImpl(
    private val resetLoginProvider: ResetLoginProvider,
    private val sendResetPasswordMapper: Mapper<SendResetPasswordLinkMutation.Data, SendResetPasswordResult>
) : SendResetPasswordUseCase {

    override suspend fun resetPassword(email: String): DomainResult<SendResetPasswordResult> =
        resetLoginProvider.resetPassword(email).toDomainResult {
            // The mapper receives the mutation's Data object, as its declared input type requires.
            sendResetPasswordMapper.map(it)
        }
}
