/*
 * A singleton function object that turns a saved card into expiry text and can be passed wherever
 * a card-to-string callback is expected.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder callback provider for card expiry text.
 */
internal object CardExpiryProvider : (SavedCustomerCard) -> String {
    /**
     * The result is the same fixed literal for every card, so two different cards always show
     * identical expiry text.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard): String = "12/23"
}
