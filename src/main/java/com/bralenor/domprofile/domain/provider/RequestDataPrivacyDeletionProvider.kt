/*
 * Contract that sends a data privacy deletion request for an email and request id, returning the
 * mutation result.
 */
package com.bralenor.domprofile.domain.provider

import com.bralenor.domnetworksdk.graphql.model.RequestDataPrivacyDeletionMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface RequestDataPrivacyDeletionProvider {
    suspend fun request(email: String, requestId: String):
        NetworkResult<RequestDataPrivacyDeletionMutation.Data>
}
