/*
 * Sends an updated contact info input to the backend through NetworkProvider.update, rather than
 * add, returning its NetworkResult unchanged.
 */
package com.bralenor.domprofile.domain.provider.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation
import com.bralenor.domnetworksdk.graphql.model.type.UpdateContactInfoInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.domain.provider.UpdateContactProvider

class UpdateContactProviderImpl(
    private val networkProvider: NetworkProvider,
) : UpdateContactProvider {
    /**
     * Unlike the one-time-code and deletion providers, this one fetches no reCAPTCHA token itself.
     * The caller passes an already wrapped Optional, which may be absent or hold null, and it is
     * forwarded untouched.
     */
    override suspend fun updateContactInfo(
        updateContactInfoInput: UpdateContactInfoInput,
        recaptcha: Optional<String?>
    ): NetworkResult<UpdateContactInfoMutation.Data> {
        return networkProvider.update(
            mutation = UpdateContactInfoMutation(
                updateContactInfoInput = updateContactInfoInput,
                recaptcha = recaptcha
            )
        )
    }
}
