/*
 * Names the three states a saved card can be in.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model

enum class CardStatus {
    DEFAULT,
    EXPIRED,
    INVALID,
}
