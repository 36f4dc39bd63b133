/*
 * Holds the page-name texts, grouped by app area, that ScreenTags passes as the tag of its
 * entries. Being internal const values, they are visible only inside this module and are inlined
 * wherever they are referenced. Several constants are shared by more than one ScreenTags entry, so
 * those screens carry the same tag, and a few constants hold equal or near-equal text.
 */
package com.bralenor.domcommons.presentation.navigation

object PageName {
    // Main Destinations
    internal const val menu         = "Menu"
    internal const val home         = "Home"
    internal const val deals        = "Deals"
    internal const val loyalty      = "My Rewards"
    /**
     * Shared as the tag of Settings, More and MoreFullScreen.
     */
    internal const val more         = "More"
    internal const val nationalDeals = "National Deals"
    internal const val localDeals   = "Local Deals"
    internal const val externalDealDetails   = "External Deal Details"

    // Menu Module
    internal const val tracker          = "Domino's Tracker"
    /**
     * Shared as the tag of the OrderInfo, Updates, YourStore and Help entries.
     */
    internal const val trackerTray      = "Tracker Details"
    internal const val orderSettings    = "Order Settings"
    internal const val editServiceMethod = "Edit Service Method"

    // Carryout
    internal const val carryout               = "Carryout"
    internal const val enterCarryoutAddress   = "Enter Carryout Address"
    internal const val chooseCarryoutStore    = "Choose Carryout Store"
    internal const val confirmCarryoutType    = "Confirm Carryout Preference"

    // Delivery
    internal const val enterDeliveryAddress         = "Enter Delivery Address"
    internal const val confirmDeliveryAddress       = "Confirm Delivery Address"

    // Schedule Order
    internal const val storeInfo                = "Store Info"
    internal const val chooseDeliveryOrCarryout = "Choose Delivery or Carryout"
    /**
     * Holds the same text as chooseDeliveryOrCarryout, so SMDispatchTypeSelector,
     * SMChooseDispatchType and SMDispatchTypeForm all carry one tag.
     */
    internal const val dispatchTypeSelector     = "Choose Delivery or Carryout"

    // Auth
    internal const val signIn                   = "Sign In"
    internal const val signUp                   = "Sign Up"
    /**
     * Differs from signUp only in letter case, and string comparison treats the two as distinct
     * tags.
     */
    internal const val simplifiedSignUp         = "Sign up"
    internal const val congratulationSignUp     = "Welcome"
    internal const val sendResetPassword        = "Send Reset Password"
    internal const val resetPassword            = "Reset Password"
    internal const val takeOverSignIn           = "Take Over Sign In"
    internal const val verifyAccount            = "Verify your account"
    internal const val giftCardInformation      = "Gift Card Info"
    /**
     * Tag of ProfileFullScreen, ProfileSettingsFullScreen and ProfileSettings alike.
     */
    internal const val profileDetails           = "Profile"
    internal const val profileNotificationSettings   = "Profile Notification Settings"
    internal const val termsAndConditions       = "Terms And Conditions"
    internal const val termsOfUse               = "Terms Of Use"
    internal const val billingZipCodeInformation = "Billing ZIP Code"
    internal const val cvvInformation = "Credit Card Security Code"

    /* region Menu Module */
    internal const val ADD_MORE_TOPPINGS  = "Add More Toppings"
    /**
     * RePizzaView uses this spelling, while the RePizza entry uses rePizza below, so the two
     * screens carry different tags.
     */
    internal const val RE_PIZZA = "RePizza"
    /* endregion */

    // Cart Module
    internal const val cart                 = "Cart"
    internal const val checkout             = "Checkout"
    internal const val orderConfirmation    = "Order confirmation"

    // Profile
    internal const val rePizza              = "Re-Pizza"
    internal const val legalAndDisclosure   = "Legal & Disclosures"
    internal const val webView              = "Web View"
    internal const val personalInfo         = "Personal Info"

    // Other
    internal const val loyaltyWebView            = "Loyalty Web View"
    internal const val RECENT_ITEMS              = "Recent Items"
}
