package com.bralenor.domcheckout.domain.cardvalidation.impl

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.cardvalidation.CardValidator
import com.jalvafen.api.analytics.utils.a

class CardValidatorImpl : CardValidator {
    override fun getCardType(entry: String): CardInfo? {
        // Characters for which a.q is true are dropped before matching.
        val input = entry.filterNot { a.q(it) }

        // The first matching entry in declaration order wins, so entry order sets precedence.
        return CardInfo.entries.firstOrNull { it.matchInfo.recognize(input) }
    }
}
