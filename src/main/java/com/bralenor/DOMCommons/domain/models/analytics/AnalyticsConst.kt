/*
 * Supplies internal analytics constants for payment types, toggles, help links and actions, plus
 * helpers that join an action word with an optional name.
 */
package com.bralenor.domcommons.domain.models.analytics

internal const val ZERO = 0
internal const val ONE = 1

//Tealium
internal const val GIFT_CARD_PAYMENT = "Gift Card"
internal const val CASH_PAYMENT = "Cash"
internal const val DEBIT_CREDIT_PAYMENT = "Debit or Credit"

internal const val AB_TEST = "ORN-12345-ExpB"
internal const val USE_GIFT_CARD_TOGGLE = "Use Gift Card Toggle"
internal const val EMAIL_OPT_IN_TOGGLE = "E-mail Opt In Toggle"
internal const val EMAIL_OPT_IN_ON = "E-mail Opt In Toggle ON"
internal const val EMAIL_OPT_IN_OFF = "E-mail Opt In Toggle OFF"
internal const val EDIT_BUTTON = "edit service method"

//Dynamic values
internal const val CHOOSE = "Choose"
internal const val EDIT = "Edit"
internal const val ADD_ONE = "add one"
internal const val REMOVE_ONE = "remove one"

//PaymentHelp
internal const val GIFT_CARD_NUMBER_HELP = "Help with gift card number"
internal const val GIFT_CARD_PIN_HELP = "Help with gift card pin"
internal const val BZP_HELP = "Help with billing zip code"
internal const val CVV_HELP = "Help with credit card security code"

/**
 * Produces "Edit - name", or just "Edit" when name is null or empty.
 */
internal fun editLabel(name: String?): String {
    return labelJoined(EDIT, name)
}

/**
 * Works like editLabel with "Choose"; for example "Size" gives "Choose - Size".
 */
internal fun choseLabel(name: String?): String {
    return labelJoined(CHOOSE, name)
}

// Joins the non-empty parts with " - "
internal fun labelJoined(vararg name: String?): String {
    // Null and empty strings are dropped before joining, so no stray separators appear; if every
    // part is empty, the result is an empty string.
    return name.filter { !it.isNullOrEmpty() }
        .joinToString(" - ")
}
