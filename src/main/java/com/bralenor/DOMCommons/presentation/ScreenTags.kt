package com.bralenor.domcommons.presentation

/**
 * This is an Enum class representing the different screens or view that we track. Keeping them
 * together gives us the following:
 *
 * - Quick access to the screens we track from anywhere by importing this class.
 * - Makes it easy for us or someone else to look somewhere and tell what are the screens that
 *   that we track just by going through this class.
 * - Gives access to the `tag` considered to represent the screen.
 *
 * @param route The name of the route.
 * @param tag The name of the screen used to identify an object on screen.
 * @param isTrackable Indicates that for a route such a screen will be tracked or not.
 * @param dynamicTrackingTagName Name of the value used to build a dynamic tracking tag, empty when none.
 * */
enum class ScreenTags(
    val route: String,
    val tag: String,
    val isTrackable: Boolean = true,
    val dynamicTrackingTagName:String = ""
) {
    Cart(route = "cart_screen", tag = "Cart"),
    Checkout(route = "checkout_screen", tag = "Checkout"),
    OrderConfirmation(
        route = "order_confirmation_screen",
        tag = "Order confirmation"
    ),
    CVVInformation(
        route = "cvv_information_screen",
        tag = "Credit Card Security Code"
    ),
    GiftCardInformation(
        route = "gift_card_information_screen",
        tag = "Gift Card Info"
    ),
    BillingZipCodeInformation(
        route = "billing_zip_code_information_screen",
        tag = "Billing ZIP Code"
    ),
    /**
     * Settings and More share the tag "More", so both routes are reported as the same screen name.
     */
    Settings(route = "settings_screen", tag = "More"),
    /**
     * Tracker is excluded from tracking, but SearchOrders, OrderList and TrackerOrder below reuse
     * its tag as trackable screens, so the tracker stays reported under one name.
     */
    Tracker(
        route = "tracker_screen",
        tag = "Domino's Tracker",
        isTrackable = false
    ),
    Home(route = "home_screen", tag = "Home"),
    Deal(route = "deal_screen", tag = "Deals"),
    Menu(route = "menu_screen", tag = "Menu"),
    Loyalty(route = "loyalty_screen", tag = "My Deals & Rewards"),
    More(route = "more_screen", tag = "More"),

    // DXLP screen tags
    DealsView(route = "DealsView", tag = "Deals"),
    /**
     * Only the entries that set dynamicTrackingTagName name a value for a dynamic tag; every other
     * entry keeps the empty default, meaning there is no dynamic part.
     */
    DealDetailsView(route = "DealDetailsView", tag = "Deal Detail Page", dynamicTrackingTagName = "dealName"),
    ExternalDealDetailsView(route = "ExternalDealDetailsView", tag = "External Deal Details"),
    ProductListView(route = "ProductListView", tag = "Product List", dynamicTrackingTagName = "categoryTitle"),
    /**
     * CategoryListView shares the tag "Menu" with Menu and MenuFullScreen; their routes stay
     * distinct even though the tags match.
     */
    CategoryListView(route = "CategoryListView", tag = "Menu"),
    ProductBuilderView(route = "ProductBuilderView", tag = "Product Builder",dynamicTrackingTagName = "productTitle"),

    // Login and Sign up screens
    Signin(route = "signin_screen", tag = "Sign In"),
    Signup(route = "signup_screen", tag = "Sign Up"),
    /**
     * Differs from Signup only by the case of "up"; anything comparing tags by exact string treats
     * the two as separate screens.
     */
    SimplifiedSignUp(route = "simplified_signup_screen", tag = "Sign up"),
    CongratulationSignUp(route = "congratulation_signup_screen", tag = "Welcome"),
    ResetPassword(route = "reset_password_screen", tag = "Reset Password"),
    TermsOfUse(route = "terms_of_use", tag = "Terms Of Use"),
    TermsAndConditions(route = "terms_and_conditions", tag = "Terms And Conditions"),

    // Store selection service method screen tags
    SMDispatchTypeSelector(
        route = "serviceMethodDispatchTypeSelector",
        tag = "Choose Delivery or Carryout"
    ),
    SMDeliveryCarryoutForm(
        route = "serviceMethodDeliveryStoreAddress",
        tag = "Enter Delivery Address"
    ),
    SMStoreAddressConfirmation(
        route = "serviceMethodStoreAddressConfirmation",
        tag = "Confirm Carryout Preference"
    ),
    SMDeliveryAddressConfirmLocation(
        route = "serviceMethodDeliveryAddressConfirmLocation",
        tag = "Confirm Delivery Address"
    ),
    SMStoreInfo(route = "storeInfo", tag = "Store Info"),

    // legacy service  method
    ServiceMethodHome(route = "ServiceMethodHome", tag = "Service Method"),

    // Tracker Trackable Screens
    SearchOrders(
        route = "tracker_search_orders_screen",
        tag = "Domino's Tracker"
    ),
    OrderList(
        route = "tracker_order_list_screen",
        tag = "Domino's Tracker"
    ),
    TrackerOrder(
        route = "tracker_order_screen",
        tag = "Domino's Tracker"
    ),

    //Redesign Closure DUX

    LegalAndClosureFullScreen(
        route = "LEGAL_AND_DISCLOSURE",
        tag = "Legal & Disclosures",
        isTrackable = true
    ),
    /**
     * The full-screen entries from here on set isTrackable to false, unlike
     * LegalAndClosureFullScreen, so they are not tracked even where another entry has the same
     * tag.
     */
    ClosedFullScreen(
        route = "CLOSED",
        tag = "Closed",
        isTrackable = false
    ),
    ServiceMethodFullScreen(
        route = "SERVICE_METHOD",
        tag = "Service Method",
        isTrackable = false
    ),
    //Redesign Full Screen DUX
    CartFullScreen(
        route = "CART",
        tag = "Cart",
        isTrackable = false
    ),
    ProfileFullScreen(
        route = "PROFILE",
        tag = "Profile",
        isTrackable = false
    ),
    MenuFullScreen(
        route = "MENU",
        tag = "Menu",
        isTrackable = false
    ),
    TrackerFullScreen(
        route = "TRACKER",
        tag = "Domino's Tracker",
        isTrackable = false
    ),
    // Store Info screen tags
    StoreInformation(route = "store_info_screen", tag = "Store Info"),
    VerifyAccount(route = "verify_account_screen", tag = "Verify your account"),
    //Dynamic screen tracking
    SMChooseDispatchType(route = "ChooseDispatchType", tag = "Choose Delivery or Carryout"),
    SMDispatchTypeForm(route = "DispatchTypeForm", tag = "Dispatch Type Form"),
    SMDeliveryAddressForm(route = "DeliveryAddressForm", tag = "Enter Delivery Address"),
    SMConfirmDeliveryAddress(route = "ConfirmDeliveryAddress", tag = "Confirm Delivery Address"),
    SMSearchCarryoutStore(route = "SearchCarryoutStore", tag = "Enter Carryout Address"),
    SMChooseCarryoutStore(route = "ChooseCarryoutStore", tag = "Choose Carryout Store"),
    SMConfirmCarryoutType(route = "ConfirmCarryoutType", tag = "Confirm Carryout Preference"),
    SMShowStoreInfo(route = "ShowStoreInfo", tag = "Store Info")

}
