/*
 * Implements the provider with no network traffic. Both session creation and transaction sending
 * return a NetworkResult.Error holding a new DOMHandlingError, so every caller takes its failure
 * path.
 */
package com.bralenor.domcheckout.domain.checkout

import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo
import com.bralenor.domnetworksdk.graphql.model.CreateCopyAndPaySessionMutation
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult

class DisabledCopyAndPayProvider : CopyAndPayProvider {
    override suspend fun createCopyAndPaySession(contactInfo: ContactInfoInput): NetworkResult<CreateCopyAndPaySessionMutation.Data> {
        return NetworkResult.Error(DOMHandlingError())
    }

    override suspend fun sendTransaction(creditCardInfo: CreditCardInfo): NetworkResult<Unit> {
        return NetworkResult.Error(DOMHandlingError())
    }
}
