/*
 * Display names for individual screens, one compile-time constant string per screen.
 */
package com.bralenor.domcommons.presentation

/**
 * Because these are const val, each string is inlined into its callers at compile time, so a
 * changed value only takes effect once the calling code is rebuilt.
 */
object PageName {
    const val carryout = "Carryout"
    const val home = "Home"
    const val loyalty = "My Deals & Rewards"
    const val menu = "Menu"
    const val externalDealDetails = "External Deal Details"
    const val deals = "Deals"
    const val more = "More"
    const val signUp = "Sign Up"
    /**
     * This differs from signUp only in letter case ("Sign Up" vs "Sign up"), so the two stay
     * distinct only where names are compared case-sensitively.
     */
    const val simplifiedSignUp = "Sign up"
    const val signIn = "Sign In"
    const val cart = "Cart"
    const val checkout = "Checkout"
    const val confirmDeliveryAddress = "Confirm Delivery Address"
    const val orderConfirmation = "Order confirmation"
    const val giftCardInformation = "Gift Card Info"
    const val billingZipCodeInformation = "Billing ZIP Code"
    const val cvvInformation = "Credit Card Security Code"
    const val congratulationSignUp = "Welcome"
    const val termsAndConditions = "Terms And Conditions"
    const val legalAndDisclosure = "Legal & Disclosures"
    const val termsOfUse = "Terms Of Use"
    const val resetPassword = "Reset Password"
    const val enterDeliveryAddress = "Enter Delivery Address"
    const val storeInfo = "Store Info"
    const val confirmCarryoutType = "Confirm Carryout Preference"
    const val chooseCarryoutStore = "Choose Carryout Store"
    const val enterCarryoutAddress = "Enter Carryout Address"
    const val dispatchTypeForm = "Dispatch Type Form"
    const val dispatchTypeSelector = "Choose Delivery or Carryout"
    const val verifyAccount = "Verify your account"
    const val tracker = "Domino's Tracker"
}
