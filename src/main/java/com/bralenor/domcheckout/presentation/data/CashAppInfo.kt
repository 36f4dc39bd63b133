/*
 * Bundles customer, card, token and amount fields into one Serializable value, plus an MM/YY
 * expiry formatter.
 */
package com.bralenor.domcheckout.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class CashAppInfo(
    val customerId: String,
    val cashTag: String,
    val cardNumber: String?,
    val cardType: String?,
    val cardCVC: String,
    val cardExpiryMonth: Int,
    val cardExpiryYear: Int,
    val token: String,
    val tip: Double?,
    val total: Double?,
) : Serializable

fun CashAppInfo.expiration(): String {
    // Zero-pads both parts and keeps only the year's last two digits: month 3 with year 2027 gives
    // 03/27.
    return String.format("%02d/%02d", cardExpiryMonth, cardExpiryYear % 100)
}
