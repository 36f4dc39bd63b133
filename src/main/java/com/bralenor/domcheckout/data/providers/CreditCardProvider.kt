/*
 * Declares the calls for managing saved cards. One updates a card by id with new input and an
 * optional recaptcha value, and the other deletes a card by its id.
 */
package com.bralenor.domcheckout.data.providers

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.DeleteCardMutation
import com.bralenor.domnetworksdk.graphql.model.UpdateCreditCardMutation
import com.bralenor.domnetworksdk.graphql.model.type.UpdateCardInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface CreditCardProvider {

    /**
     * Recaptcha defaults to Optional.Absent, so callers that have no recaptcha value can leave it
     * out.
     */
    suspend fun updateCreditCard(
        cardId: String,
        updateCardInput: UpdateCardInput,
        recaptcha: Optional<String?> = Optional.Absent
    ): NetworkResult<UpdateCreditCardMutation.Data>

    suspend fun deleteCreditCard(cardId: String): NetworkResult<DeleteCardMutation.Data>
}
