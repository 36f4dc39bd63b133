package com.bralenor.domcheckout.domain.checkout

import com.bralenor.domcheckout.domain.model.CardToken
import com.bralenor.domnetworksdk.graphql.model.type.CardType

/**
 * Interface describing tasks for tokenizing a card.
 */
interface TokenizeCardUseCase {

    /**
     * Generates a [CardToken] for the given card.
     */
    suspend fun getToken(cardType: CardType, accountNumber: String?, cardExpiryDate: String?): CardToken?
}
