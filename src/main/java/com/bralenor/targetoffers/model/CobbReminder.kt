/*
 * Models a promotion reminder that Gson reads from JSON, holding dates, an order id, a promo code
 * and an email. The companion constants supply both the JSON key names and the labels in toString.
 */
package com.bralenor.targetoffers.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Gson can use the no-argument constructor, so missing keys
 * stay empty. pulseOrderId alone can be set to null.
 */
data class CobbReminder (
        @SerializedName(KEY_COBB_REMINDER_EXPIRATION_DATE)
        var expirationDate: String = "",
        @SerializedName(KEY_COBB_REMINDER_START_DATE)
        var startDate: String = "",
        @SerializedName(KEY_COBB_REMINDER_PULSE_ORDER_ID)
        var pulseOrderId: String? = "",
        @SerializedName(KEY_COBB_REMINDER_PROMO_CODE)
        var promoCode: String = "",
        @SerializedName(KEY_COBB_REMINDER_CUSTOMER_EMAIL_ADDRESS)
        var emailAddress: String = ""
){
    /**
     * Prints the JSON key names with single-quoted values, email first, for example
     * {'customerEmail' : '', ...}.
     */
    override fun toString() : String{
        return "{" +
                "\'$KEY_COBB_REMINDER_CUSTOMER_EMAIL_ADDRESS\' : \'$emailAddress\'," +
                "\'$KEY_COBB_REMINDER_EXPIRATION_DATE\' : \'$expirationDate\'," +
                "\'$KEY_COBB_REMINDER_START_DATE\' : \'$startDate\'," +
                "\'$KEY_COBB_REMINDER_PULSE_ORDER_ID\' : \'$pulseOrderId\'," +
                "\'$KEY_COBB_REMINDER_PROMO_CODE\' : \'$promoCode\'" +
                "}"
    }

    /**
     * Renaming a constant changes both the expected JSON key and the toString label.
     */
    companion object {
        const val KEY_COBB_REMINDER_START_DATE = "cobbReminderStartDate"
        const val KEY_COBB_REMINDER_EXPIRATION_DATE = "cobbReminderExpirationDate"
        const val KEY_COBB_REMINDER_PULSE_ORDER_ID = "pulseOrderGuid"
        const val KEY_COBB_REMINDER_PROMO_CODE = "promocode"
        const val KEY_COBB_REMINDER_CUSTOMER_EMAIL_ADDRESS = "customerEmail"
    }
}
