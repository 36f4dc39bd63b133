/*
 * Holds the card form state and the list of accepted cards for a card payment; both start empty by
 * default.
 */
package com.bralenor.domcheckout.presentation.components.payment.card

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcommons.domain.models.AcceptableCard

data class CardPaymentState(
    val cardInformation: CardInfoFormState = CardInfoFormState(),
    val acceptedCards: List<AcceptableCard> = emptyList()
)
