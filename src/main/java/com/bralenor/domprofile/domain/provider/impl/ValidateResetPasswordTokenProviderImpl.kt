/*
 * Checks a password reset token by sending it as the only argument of
 * ValidateResetPasswordTokenMutation through NetworkProvider.add, with no reCAPTCHA token. The
 * NetworkResult is returned unchanged for the caller to read.
 */
package com.bralenor.domprofile.domain.provider.impl

import com.bralenor.domnetworksdk.graphql.model.ValidateResetPasswordTokenMutation
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.provider.ValidateResetPasswordTokenProvider

class ValidateResetPasswordTokenProviderImpl(
    private val networkProvider: NetworkProvider
): ValidateResetPasswordTokenProvider {
    override suspend fun validateResetPasswordToken(token: String): NetworkResult<ValidateResetPasswordTokenMutation.Data> {
        return networkProvider.add(mutation = ValidateResetPasswordTokenMutation(token))
    }
}
