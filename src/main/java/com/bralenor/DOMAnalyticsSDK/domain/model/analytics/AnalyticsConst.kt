/*
 * Holds internal label strings for analytics, mostly button names, plus helpers that build labels
 * by joining an action word with an item name.
 */
package com.bralenor.domanalyticssdk.domain.model.analytics

// GENERAL CONSTS
internal const val AB_TEST = "ORN-12345-ExpB"
internal const val ZERO = 0
internal const val ONE = 1

// MARK: - Buttons
internal const val CHOOSE = "Choose"
internal const val ADD_ONE = "Add one"
internal const val REMOVE_ONE = "Remove one"
internal const val EDIT = "Edit"
internal const val SPECIAL_INSTRUCTIONS_EXPANDED = "Special Instructions- Expanded"
internal const val SPECIAL_INSTRUCTIONS_COLLAPSED = "Special Instructions- Collapsed"
internal const val SAM_ADDRESS_BAR = "Service Method Address Bar"
internal const val EDIT_SERVICE_METHOD = "edit service method"
internal const val SAVE_ADDRESS_TOGGLE = "Add to my Saved Addresses toggle"
internal const val DENIED = "Location Permission Denied"
internal const val GRANTED = "Location Permission Granted"
internal const val EMAIL_OPT_IN_TOGGLE = "E-mail Opt In Toggle"
/**
 * Templates of constants stay compile-time constants, so this is the toggle label, a space, then
 * ON.
 */
internal const val EMAIL_OPT_IN_ON = "$EMAIL_OPT_IN_TOGGLE ON"
internal const val EMAIL_OPT_IN_OFF = "$EMAIL_OPT_IN_TOGGLE OFF"
internal const val CASH_PAYMENT = "Cash"
internal const val DEBIT_CREDIT_PAYMENT = "Debit or Credit"
internal const val GIFT_CARD_PAYMENT = "Gift Card"
internal const val USE_GIFT_CARD_TOGGLE = "Use Gift Card Toggle"
internal const val CVV_HELP = "Help with credit card security code"
internal const val GIFT_CARD_PIN_HELP = "Help with gift card pin"
internal const val GIFT_CARD_NUMBER_HELP = "Help with gift card number"
internal const val BZP_HELP = "Help with billing zip code"
/**
 * Both step-upsell prefixes end with a pipe and no trailing space.
 */
internal const val QUICK_ADD_PRODUCT_PREFIX = "Step Upsell Accept | Quick Add |"
internal const val STEP_UP_PRODUCT_BUILDER_PREFIX = "Step Upsell Accept | Product Builder |"

/**
 * Goes through labelJoined, so a null or empty name yields just Choose, with no separator.
 */
internal fun chooseLabel(name: String?) = labelJoined(CHOOSE, name)
internal fun editLabel(name: String?) = labelJoined(EDIT, name)
/**
 * Joins with one space instead of labelJoined and takes a non-null name.
 */
internal fun addOneLabel(name: String) = ADD_ONE + " " + name
internal fun removeOneLabel(name: String) = REMOVE_ONE + " " + name
/**
 * Drops null and empty parts, then joins the rest with space-dash-space: Choose and Pepperoni give
 * Choose - Pepperoni.
 */
internal fun labelJoined(vararg name: String?): String = name.filter { !it.isNullOrEmpty() }.joinToString(" - ")
