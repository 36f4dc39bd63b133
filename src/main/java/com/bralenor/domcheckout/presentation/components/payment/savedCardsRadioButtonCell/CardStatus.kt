/*
 * Enumerates the three display states a saved card can be in.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell

enum class CardStatus {
    DEFAULT, EXPIRED, INVALID
}
