/*
 * Deletes a saved card by id through the provider. The mutation's deleteCard field becomes a
 * domain result that carries Unit when the deletion is reported true.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.data.providers.CreditCardProvider
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.DeleteCardMutation
import com.bralenor.dompiecraftdsm.extensions.isTrue

class DeleteCreditCardUseCaseImpl(
    private val creditCardProvider: CreditCardProvider,
) : DeleteCreditCardUseCase {
    /**
     * The card id is forwarded unchanged, with no validation here.
     */
    override suspend fun deleteCreditCard(cardId: String) =
        creditCardProvider
            .deleteCreditCard(cardId)
            .toDomainResult(::mapDeleteResult)

    // A null result means the card was not deleted.
    private fun mapDeleteResult(graphQLResult: DeleteCardMutation.Data): Unit? = if (graphQLResult.deleteCard.isTrue()) Unit else null
}
