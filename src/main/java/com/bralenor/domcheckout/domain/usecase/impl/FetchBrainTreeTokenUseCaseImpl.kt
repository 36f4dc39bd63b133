/*
 * Fetches a Braintree client token through the provider and places the token string from the
 * response into a DomainResult; no other field of the response is read.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.data.providers.BraintreeTokenProvider
import com.bralenor.domcheckout.domain.usecase.FetchBrainTreeTokenUseCase
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult

class FetchBrainTreeTokenUseCaseImpl(
    private val braintreeTokenProvider: BraintreeTokenProvider
) : FetchBrainTreeTokenUseCase {

    override suspend fun invoke(): DomainResult<String> {
        return braintreeTokenProvider.getToken().toDomainResult { response ->
            response.braintreeToken.token
        }
    }
}
