package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.profile.ProfileDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.SendResetPasswordLinkMutation
import com.bralenor.domprofile.domain.model.ResetPasswordResult

/**
 * ResetPassword use case implementation with ProfileDataProvider needed to call
 * resetPassword for password reset
 *
 * @property profileDataProvider the ProfileDataProvider required to call resetPassword
 * @property resetPasswordMapper the Mapper used to map SendResetPasswordLink Mutation response to ResetPasswordResult.
 * */
class ResetPasswordUseCaseImpl(
    private val profileDataProvider: ProfileDataProvider,
    private val resetPasswordMapper: Mapper<SendResetPasswordLinkMutation.Data, ResetPasswordResult>
) : ResetPasswordUseCase {

    override suspend fun resetPassword(email: String): DomainResult<ResetPasswordResult> {
        // The email is passed through unchanged, with no trimming or format check here, so any
        // validation has to happen before this call.
        return profileDataProvider.resetPassword(email).toDomainResult { sendResetPasswordLink ->
            resetPasswordMapper.map(sendResetPasswordLink)
        }
    }
}
