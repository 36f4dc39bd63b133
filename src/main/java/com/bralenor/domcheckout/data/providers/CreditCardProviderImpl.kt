/*
 * Manages saved cards by building the matching GraphQL mutation from the arguments and handing it
 * to the network provider, whose result is returned unchanged.
 */
package com.bralenor.domcheckout.data.providers

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.DeleteCardMutation
import com.bralenor.domnetworksdk.graphql.model.UpdateCreditCardMutation
import com.bralenor.domnetworksdk.graphql.model.type.UpdateCardInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class CreditCardProviderImpl(
    private val networkProvider: NetworkProvider
) : CreditCardProvider {

    override suspend fun updateCreditCard(
        cardId: String,
        updateCardInput: UpdateCardInput,
        recaptcha: Optional<String?>
    ): NetworkResult<UpdateCreditCardMutation.Data> {

        // The recaptcha Optional is passed through as given, so an Absent value from the interface
        // default stays absent in the mutation.
        val mutation = UpdateCreditCardMutation(
            cardId,
            updateCardInput,
            recaptcha
        )

        return networkProvider.update(mutation)
    }

    override suspend fun deleteCreditCard(cardId: String): NetworkResult<DeleteCardMutation.Data> {
        val mutation = DeleteCardMutation(cardId)
        // Deletion goes through the provider's delete call, while updates above use its update
        // call.
        return networkProvider.delete(mutation)
    }
}
