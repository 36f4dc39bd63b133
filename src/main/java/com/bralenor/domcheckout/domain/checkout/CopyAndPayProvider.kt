/*
 * Network side of copy-and-pay: it opens a session from contact input and sends a card
 * transaction. Both calls suspend and report their outcome as a NetworkResult.
 */
package com.bralenor.domcheckout.domain.checkout

import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo
import com.bralenor.domnetworksdk.graphql.model.CreateCopyAndPaySessionMutation
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface CopyAndPayProvider {
    suspend fun createCopyAndPaySession(contactInfo: ContactInfoInput): NetworkResult<CreateCopyAndPaySessionMutation.Data>

    suspend fun sendTransaction(creditCardInfo: CreditCardInfo): NetworkResult<Unit>
}
