/*
 * Sends the verification-code mutation for point redemption, taking no input and returning the
 * NetworkResult from NetworkProvider.add as it is.
 */
package com.bralenor.domcheckout.data.providers.impl

import com.bralenor.domcheckout.data.providers.PointRedemptionVerificationCodeProvider
import com.bralenor.domnetworksdk.graphql.model.SendVerificationCodeMutation
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

internal class PointRedemptionVerificationCodeProviderImpl(
    private val networkProvider: NetworkProvider
): PointRedemptionVerificationCodeProvider {

    override suspend fun sendVerificationCode(): NetworkResult<SendVerificationCodeMutation.Data> {
        // No cart or store id is attached; the mutation is built with no arguments.
        return networkProvider.add(SendVerificationCodeMutation())
    }
}
