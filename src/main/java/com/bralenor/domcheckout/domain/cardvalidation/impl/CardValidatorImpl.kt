/*
 * Resolves the brand by stripping whitespace and asking each CardInfo entry in declaration order.
 * The first entry whose matcher recognizes the input wins, and no match yields null.
 */
package com.bralenor.domcheckout.domain.cardvalidation.impl

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.cardvalidation.CardValidator

class CardValidatorImpl : CardValidator {
    override fun getCardType(entry: String): CardInfo? {
        // Whitespace (the mask's separators) is dropped before matching.
        val input = entry.filterNot { it.isWhitespace() }

        return CardInfo.entries.firstOrNull { it.matchInfo.recognize(input) }
    }
}
