/*
 * Contract for authenticating a data privacy request by email, returning the network result of the
 * GraphQL mutation.
 */
package com.bralenor.domprofile.domain.provider

import com.bralenor.domnetworksdk.graphql.model.AuthenticateDataPrivacyRequestMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface AuthenticateDataPrivacyRequestProvider {
    suspend fun authenticate(email: String): NetworkResult<AuthenticateDataPrivacyRequestMutation.Data>
}
