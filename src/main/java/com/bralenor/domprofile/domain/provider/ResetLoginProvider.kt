/*
 * Contract for two login-recovery network calls: sending a reset password link by email, and
 * logging in with a refresh token.
 */
package com.bralenor.domprofile.domain.provider

import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.SendResetPasswordLinkMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface ResetLoginProvider {
    suspend fun resetPassword(email: String): NetworkResult<SendResetPasswordLinkMutation.Data>

    suspend fun loginRefreshToken(refreshToken: String): NetworkResult<LoginRefreshTokenMutation.Data>
}
