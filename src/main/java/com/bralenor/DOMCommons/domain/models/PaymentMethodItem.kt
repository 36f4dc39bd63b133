/*
 * Enumerates payment methods, each pairing a drawable, an optional CMS title key and an analytics
 * label. Single-entry predicates compare against one constant, and two grouping checks combine
 * them: tip eligibility is PayPal, Venmo, Cash App, Paze and CREDIT_CARD, while third-party is the
 * same set minus CREDIT_CARD. safeValueOf maps a name to an entry without throwing.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.domconfiguration.domain.model.DOMCMSKey
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R

enum class PaymentMethodItem(
    val iconRes: Int,
    val titleCmsKey: DOMCMSKey?,
    val analyticsTile:String
) {
    CREDIT_CARD(R.drawable.dom_generic_card, DOMCMSEnumKeys.DEBIT_OR_CREDIT_CARD,"Debit or Credit"),
    GIFT_CARD(R.drawable.dom_dominos_new, DOMCMSEnumKeys.USE_GIFT_CARD,"Gift Card"),
    CASH(R.drawable.dom_cash_green, DOMCMSEnumKeys.CASH,"Cash"),
    PAYPAL(R.drawable.dom_paypal_payment_option, DOMCMSEnumKeys.PAY_PAL_OPTION, "PayPal"),
    VENMO(R.drawable.dom_venmo_payment_options, DOMCMSEnumKeys.VENMO, "Venmo"),
    CASH_APP(R.drawable.dom_cash_app_payment_options, DOMCMSEnumKeys.CASH_APP_PAY, "Cash App Pay"),
    PAZE(R.drawable.dom_paze_payment_options, DOMCMSEnumKeys.PAZE, "Paze"),
    GOOGLE_PAY(R.drawable.dom_bt_google_pay, DOMCMSEnumKeys.GOOGLE_PAY, "Google Pay"),
    /**
     * COPY_AND_PAY and SAVED_CARD reuse CREDIT_CARD's icon and CMS key, so only the analytics
     * label tells them apart; isCreditCard and isTipAllowedForPayment return false for both.
     */
    COPY_AND_PAY(R.drawable.dom_generic_card, DOMCMSEnumKeys.DEBIT_OR_CREDIT_CARD, "Copy and Pay"),
    SAVED_CARD(R.drawable.dom_generic_card, DOMCMSEnumKeys.DEBIT_OR_CREDIT_CARD, "Saved Card"),
    UNKNOWN(0, null,"")
    ;



    fun isCash(): Boolean {
        return this == CASH
    }

    fun isPayPal(): Boolean {
        return this == PAYPAL
    }

    fun isPaze(): Boolean {
        return this == PAZE
    }

    /**
     * Checks if this payment method is CASH APP
     */
    fun isCashApp(): Boolean {
        return this == CASH_APP
    }

    /**
     * Checks if this payment method is VENMO
     */
    fun isVenmo(): Boolean {
        return this == VENMO
    }

    fun isGiftCard(): Boolean {
        return this == GIFT_CARD
    }

    fun isCreditCard(): Boolean {
        return this == CREDIT_CARD
    }

    fun isTipAllowedForPayment(): Boolean {
        return isPayPal() || isVenmo() || isCreditCard() || isCashApp() || isPaze()
    }

    fun isThirdParty(): Boolean {
        return isPayPal() || isVenmo() || isCashApp() || isPaze()
    }

    companion object{
        /**
         * Matches the exact, case-sensitive constant name and returns null where valueOf would
         * throw; "cash" gives null, "CASH" gives CASH.
         */
        fun safeValueOf(name: String): PaymentMethodItem? {
            return entries.find { it.name == name }
        }
    }
}
