/*
 * Wraps two unrelated account mutations: a refresh-token login and a password reset link request.
 * Each is built from a single string and handed to NetworkProvider.add, and its NetworkResult is
 * returned as is.
 */
package com.bralenor.domprofile.domain.provider.impl

import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.SendResetPasswordLinkMutation
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.provider.ResetLoginProvider

class ResetLoginProviderImpl(
    private val networkProvider: NetworkProvider
): ResetLoginProvider {
    /**
     * No reCAPTCHA token is attached here, unlike the one-time-code sign-in; only the refresh
     * token is sent.
     */
    override suspend fun loginRefreshToken(refreshToken: String): NetworkResult<LoginRefreshTokenMutation.Data> {
        return networkProvider.add(mutation = LoginRefreshTokenMutation(
            refreshToken = refreshToken
        ))
    }

    override suspend fun resetPassword(email: String): NetworkResult<SendResetPasswordLinkMutation.Data> {
        return networkProvider.add(
            mutation = SendResetPasswordLinkMutation(
                email = email
            )
        )
    }
}
