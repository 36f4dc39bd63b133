/*
 * Contract for the network calls of a one-time-code login, each returning a NetworkResult around
 * generated GraphQL data.
 */
package com.bralenor.domprofile.domain.provider

import com.bralenor.domnetworksdk.graphql.model.LoginOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.OneTimeCodeTilesQuery
import com.bralenor.domnetworksdk.graphql.model.OtcMaskedPhoneQuery
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.model.SignInWithPasscodeInput

interface OTPDataProvider {
    /**
     * Looks up the masked phone for the given email.
     */
    suspend fun fetchOTCMaskedPhone(email: String): NetworkResult<OtcMaskedPhoneQuery.Data>
    suspend fun fetchOTCTiles(): NetworkResult<OneTimeCodeTilesQuery.Data>
    /**
     * Submits the passcode input and returns the login mutation's result.
     */
    suspend fun signInWithPasscode(
        input: SignInWithPasscodeInput
    ): NetworkResult<LoginOneTimeCodeMutation.Data>
}
