/*
 * Contract that asks the backend to send a one-time code for an email, with the given SendType
 * choosing delivery.
 */
package com.bralenor.domprofile.domain.provider

import com.bralenor.domnetworksdk.graphql.model.RequestOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.type.SendType
import com.bralenor.domnetworksdk.provider.NetworkResult

interface RequestOneTimeCodeProvider {
    suspend fun requestOneTimeCode(
        email: String,
        type: SendType
    ): NetworkResult<RequestOneTimeCodeMutation.Data>
}
