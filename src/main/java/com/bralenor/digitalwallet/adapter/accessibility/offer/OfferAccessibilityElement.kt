/*
 * Maps each part of a bonus challenge offer card to its layout view id, so accessibility orders
 * can name elements instead of raw ids.
 */
package com.bralenor.digitalwallet.adapter.accessibility.offer

import com.bralenor.digitalwallet.R

sealed class OfferAccessibilityElement(val id: Int) {

    object HeaderTitle : OfferAccessibilityElement(R.id.bonus_challenge_header_title)
    object State : OfferAccessibilityElement(R.id.bonus_challenge_state)
    object Title : OfferAccessibilityElement(R.id.bonus_challenge_title)
    object Description : OfferAccessibilityElement(R.id.bonus_challenge_description)
    object Button : OfferAccessibilityElement(R.id.bonus_challenge_button)
}
