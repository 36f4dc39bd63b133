/*
 * Validates a password reset token via the provider and wraps the reply as a
 * DomainResult<Boolean>.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domprofile.domain.provider.ValidateResetPasswordTokenProvider
import com.bralenor.domprofile.domain.usecase.ValidateResetPasswordTokenUseCase

class ValidateResetPasswordTokenUseCaseImpl(
    private val provider: ValidateResetPasswordTokenProvider,
) : ValidateResetPasswordTokenUseCase {

    override suspend fun invoke(token: String): DomainResult<Boolean> =
        provider.validateResetPasswordToken(token = token)
            .toDomainResult { it.validateResetPasswordToken.isTrue() }

}
