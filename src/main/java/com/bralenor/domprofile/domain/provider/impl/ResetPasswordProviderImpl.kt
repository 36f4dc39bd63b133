/*
 * Sets a new password by sending it together with a reset token in one ResetPasswordMutation
 * through NetworkProvider.add. No reCAPTCHA token or kept state is involved, and the NetworkResult
 * is returned unchanged.
 */
package com.bralenor.domprofile.domain.provider.impl

import com.bralenor.domnetworksdk.graphql.model.ResetPasswordMutation
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.provider.ResetPasswordProvider

class ResetPasswordProviderImpl(
    private val networkProvider: NetworkProvider
) : ResetPasswordProvider {
    override suspend fun resetPasswordMutation(
        password: String,
        token: String
    ): NetworkResult<ResetPasswordMutation.Data> {
        return networkProvider.add(
            mutation = ResetPasswordMutation(
                password = password,
                token = token
            )
        )
    }

}
