/*
 * Resets a password by sending the new password and token through the provider. The raw mutation
 * data is then mapped to a ResetPasswordResult wrapped in a domain result.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.ResetPasswordMutation
import com.bralenor.domprofile.domain.model.ResetPasswordResult
import com.bralenor.domprofile.domain.provider.ResetPasswordProvider
import com.bralenor.domprofile.domain.usecase.ResetPasswordUseCase

/**
 * Implementation of [ResetPasswordUseCase] which reset password
 */
internal class ResetPasswordUseCaseImpl(
    private val resetPasswordProvider: ResetPasswordProvider,
    private val resetPasswordMapper: Mapper<ResetPasswordMutation.Data, ResetPasswordResult>
) : ResetPasswordUseCase {

    override suspend fun resetPassword(
        password: String,
        token: String
    ): DomainResult<ResetPasswordResult> {
        // Password and token are passed to the provider unchanged, with no validation or trimming
        // here, so callers must supply them ready for the mutation.
        val resetPasswordResponse = resetPasswordProvider.resetPasswordMutation(password, token)

        /**
         * Return domain result model of result
         */
        return toDomainResult(
            result = resetPasswordResponse,
            map = { data -> resetPasswordMapper.map(data) }
        )
    }
}
