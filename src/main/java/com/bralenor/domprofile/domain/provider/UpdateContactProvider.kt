/*
 * Contract that updates contact info through a GraphQL mutation; the recaptcha is an Apollo
 * Optional, so it can be absent or present with null.
 */
package com.bralenor.domprofile.domain.provider

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation
import com.bralenor.domnetworksdk.graphql.model.type.UpdateContactInfoInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface UpdateContactProvider {
    suspend fun updateContactInfo(
        updateContactInfoInput: UpdateContactInfoInput,
        recaptcha: Optional<String?>
    ):  NetworkResult<UpdateContactInfoMutation.Data>
}
