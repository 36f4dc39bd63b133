/*
 * Contract for resolving the brand of a typed card number, or null.
 */
package com.bralenor.domcheckout.domain.cardvalidation

interface CardValidator {
    fun getCardType(entry: String): CardInfo?
}
