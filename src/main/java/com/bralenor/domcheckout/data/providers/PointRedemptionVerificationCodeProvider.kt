/*
 * Declares the contract for sending a verification code for point redemption, returning the
 * mutation result.
 */
package com.bralenor.domcheckout.data.providers

import com.bralenor.domnetworksdk.graphql.model.SendVerificationCodeMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface PointRedemptionVerificationCodeProvider {

    suspend fun sendVerificationCode(): NetworkResult<SendVerificationCodeMutation.Data>
}
