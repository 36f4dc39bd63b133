package com.bralenor.utils

import com.bralenor.R
import com.bralenor.ecommerce.order.models.payment.CreditCardType

/**
 * The older checkout's card checks and card art: the brand a number belongs to (by its leading
 * digits), whether a number is whole for its brand (length and Luhn check digit), the CVV length a
 * brand takes, and the logo a saved card row shows.
 */
object CreditCardHelper {

    /** The brand by the number's leading digits; UNKNOWN when no brand starts so. */
    @JvmStatic
    fun cardTypeFromNumber(cardNumber: String?): CreditCardType {
        val digits = cardNumber.orEmpty().filter { it.isDigit() }
        val two = digits.take(2).toIntOrNull() ?: return CreditCardType.UNKNOWN
        val four = digits.take(4).toIntOrNull() ?: 0
        return when {
            digits.startsWith("4") -> CreditCardType.VISA
            two in 51..55 || four in 2221..2720 -> CreditCardType.MASTERCARD
            two == 34 || two == 37 -> CreditCardType.AMERICAN_EXPRESS
            digits.startsWith("6011") || digits.startsWith("65") || four in 6440..6499 -> CreditCardType.DISCOVER
            two == 36 || two == 38 || four in 3000..3059 -> CreditCardType.DINERS_CLUB
            four in 3528..3589 -> CreditCardType.JCB
            else -> CreditCardType.UNKNOWN
        }
    }

    /** A number of a known brand, of that brand's length, whose check digit holds (Luhn). */
    @JvmStatic
    fun isValidCardNumber(cardNumber: String?): Boolean {
        val digits = cardNumber.orEmpty().filter { !it.isWhitespace() && it != '-' }
        if (digits.isEmpty() || !digits.all { it.isDigit() }) return false
        val lengthOk = when (cardTypeFromNumber(digits)) {
            CreditCardType.AMERICAN_EXPRESS -> digits.length == 15
            CreditCardType.DINERS_CLUB -> digits.length == 14
            CreditCardType.VISA -> digits.length == 13 || digits.length == 16
            CreditCardType.UNKNOWN, CreditCardType.OPTIMA -> false
            else -> digits.length == 16
        }
        return lengthOk && luhn(digits)
    }

    /** American Express takes a 4-digit security code, every other brand 3 (PaymentHelper.validateCvvForPlaceOrder). */
    @JvmStatic
    fun isValidCvv(cardType: CreditCardType?, cvv: String?): Boolean {
        val code = cvv.orEmpty().trim()
        return code.all { it.isDigit() } && code.length == if (cardType == CreditCardType.AMERICAN_EXPRESS) 4 else 3
    }

    @JvmStatic
    fun determineCardImage(cardType: CreditCardType?): Int = when (cardType) {
        CreditCardType.VISA -> R.drawable.dom_visa
        CreditCardType.MASTERCARD -> R.drawable.dom_mastercard
        CreditCardType.AMERICAN_EXPRESS -> R.drawable.dom_amex
        CreditCardType.DISCOVER -> R.drawable.dom_discover
        else -> R.drawable.dom_generic_card
    }

    private fun luhn(digits: String): Boolean {
        var sum = 0
        digits.reversed().forEachIndexed { index, c ->
            var d = c - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
