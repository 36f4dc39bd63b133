/*
 * Contract that checks a password reset token with the backend, returning the validation
 * mutation's network result.
 */
package com.bralenor.domprofile.domain.provider

import com.bralenor.domnetworksdk.graphql.model.ValidateResetPasswordTokenMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface ValidateResetPasswordTokenProvider {
    suspend fun validateResetPasswordToken(token: String): NetworkResult<ValidateResetPasswordTokenMutation.Data>
}
