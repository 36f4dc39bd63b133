/*
 * Names the view ids of a past offer card's state, title and date for use in accessibility orders.
 */
package com.bralenor.digitalwallet.adapter.accessibility.pastoffer

import com.bralenor.digitalwallet.R

sealed class PastOfferAccessibilityElement(val id: Int) {

    object State : PastOfferAccessibilityElement(R.id.past_bonus_challenge_state)
    object Title : PastOfferAccessibilityElement(R.id.past_bonus_challenge_header_title)
    object Date : PastOfferAccessibilityElement(R.id.past_bonus_challenge_date)
}
