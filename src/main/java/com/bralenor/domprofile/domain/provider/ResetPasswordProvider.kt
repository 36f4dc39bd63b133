/*
 * Contract that submits a new password with a reset token and returns the mutation's network
 * result.
 */
package com.bralenor.domprofile.domain.provider

import com.bralenor.domnetworksdk.graphql.model.ResetPasswordMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface ResetPasswordProvider {
    suspend fun resetPasswordMutation(password: String, token: String): NetworkResult<ResetPasswordMutation.Data>
}
