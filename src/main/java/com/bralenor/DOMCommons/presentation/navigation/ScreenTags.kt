/*
 * Pairs each screen entry with a route string and a tag text, plus a trackable flag and an
 * optional dynamic tracking name. Tags come mostly from PageName, a few from DynamicPageTagName or
 * UntrackedPageName, and one is a literal. Entries are grouped by area with region comments. Many
 * entries share a tag, and the route strings mix snake_case, PascalCase and upper-case styles.
 */
package com.bralenor.domcommons.presentation.navigation

/**
 * isTrackable defaults to true, so only entries that pass false as the third argument opt out;
 * nine entries do. dynamicTrackingTagName defaults to an empty string and is set, by name, on just
 * three entries, each of whose tag comes from DynamicPageTagName.
 */
enum class ScreenTags(
    val route: String,
    val tag: String,
    val isTrackable: Boolean = true,
    val dynamicTrackingTagName: String = "",
) {
// region === Routes for regular screens ===
    Cart("cart_screen", PageName.cart),
    Checkout("checkout_screen", PageName.checkout),
    OrderConfirmation("order_confirmation_screen", PageName.orderConfirmation),
    CVVInformation("cvv_information_screen", PageName.cvvInformation),
    GiftCardInformation("gift_card_information_screen", PageName.giftCardInformation),
    BillingZipCodeInformation("billing_zip_code_information_screen", PageName.billingZipCodeInformation),

    Settings("settings_screen", PageName.more),
    /**
     * The third positional argument is isTrackable; false opts this screen out, while the
     * tracker-module entries further down keep the default.
     */
    Tracker("tracker_screen", PageName.tracker, false),

    // endregion Routes for regular screens

    // region Routes for parent NavHost Destinations
    Home("home_screen", PageName.home),
    Deal("deal_screen", PageName.deals),
    Menu("menu_screen", PageName.menu),
    Loyalty("loyalty_screen", PageName.loyalty),
    More("more_screen", PageName.more),
    /**
     * Carries the same route and tag as More; only the enum constant itself tells the two apart.
     */
    MoreFullScreen("more_screen", PageName.more),

    // Deals module
    DealsView("DealsView", PageName.deals),
    NationalDealsView("NationalDealsView", PageName.nationalDeals),
    LocalDealsView("LocalDealsView", PageName.localDeals),
    /**
     * Tag comes from DynamicPageTagName and is paired with dealName; ProductListView and
     * ProductBuilderView follow the same pattern with categoryTitle and productTitle.
     */
    DealDetailsView("DealDetailsView", DynamicPageTagName.dealsDetail, dynamicTrackingTagName = "dealName"),
    ExternalDealDetailsView("ExternalDealDetailsView", PageName.externalDealDetails),

    // Product Module
    ProductListView("ProductListView", DynamicPageTagName.productList, dynamicTrackingTagName = "categoryTitle"),
    CategoryListView("CategoryListView", PageName.menu),
    ProductBuilderView("ProductBuilderView", DynamicPageTagName.productBuilder, dynamicTrackingTagName = "productTitle"),
    RecentItemsView("RecentItemView", PageName.RECENT_ITEMS),
    RePizzaView("RePizzaView", PageName.RE_PIZZA),

    // Auth
    Signin("signin_screen", PageName.signIn),
    FinishSignIn("finish_signin_screen", PageName.signIn),
    ChooseOTPMethod("choose_otp_method_screen", PageName.signIn),
    EnterOTC("enter_otc_screen", PageName.signIn),
    Signup("signup_screen", PageName.signUp),
    SimplifiedSignUp("simplified_signup_screen", PageName.simplifiedSignUp),
    CongratulationSignUp("congratulation_signup_screen", PageName.congratulationSignUp),
    SendResetPassword("send_reset_password_screen", PageName.sendResetPassword),
    ResetPassword("reset_password_screen", PageName.resetPassword),
    TermsOfUse("terms_of_use", PageName.termsOfUse),
    TermsAndConditions("terms_and_conditions", PageName.termsAndConditions),
    /**
     * Reuses the termsAndConditions tag of the entry above under its own route.
     */
    OTCTermsAndConditions("otc_terms_and_conditions", PageName.termsAndConditions),

    // Service Method Module - Subgraph
    SMDispatchTypeSelector("serviceMethodDispatchTypeSelector", PageName.dispatchTypeSelector),
    SMDeliveryCarryoutForm("serviceMethodDeliveryStoreAddress", PageName.enterDeliveryAddress),
    SMStoreAddressConfirmation("serviceMethodStoreAddressConfirmation", PageName.confirmCarryoutType),
    SMDeliveryAddressConfirmLocation("serviceMethodDeliveryAddressConfirmLocation", PageName.confirmDeliveryAddress),
    SMStoreInfo("storeInfo", PageName.storeInfo),

    // Menu Module
    ServiceMethodHome("ServiceMethodHome", UntrackedPageName.serviceMethod),

    // Tracker Module
    SearchOrders("tracker_search_orders_screen", PageName.tracker),
    OrderList("tracker_order_list_screen", PageName.tracker),
    TrackerOrder("tracker_order_screen", PageName.tracker),

    // Full Screen
    LegalAndDisclosureFullScreen("LEGAL_AND_DISCLOSURE", PageName.legalAndDisclosure, true),
    /**
     * The only entry whose tag is a literal rather than a constant from one of the name objects.
     */
    ClosedFullScreen("CLOSED", "Closed", false),
    ServiceMethodFullScreen("SERVICE_METHOD", UntrackedPageName.serviceMethod, false),
    CartFullScreen("CART", PageName.cart, false),
    ProfileFullScreen("PROFILE", PageName.profileDetails, false),
    /**
     * Its route ends in _FS while ProfileSettings uses PROFILE_SETTINGS, so the two routes stay
     * distinct.
     */
    ProfileSettingsFullScreen("PROFILE_SETTINGS_FS", PageName.profileDetails, false),
    StoreInfoFullScreen("STORE_INFO_FS", PageName.storeInfo, false),
    MenuFullScreen("MENU", PageName.menu, false),
    TrackerFullScreen("TRACKER", PageName.tracker, false),
// end region Routes for parent NavHost Destinations

// region === Others ===
    StoreInformation("store_info_screen", PageName.storeInfo),
    VerifyAccount("verify_account_screen", PageName.verifyAccount),
    ProfileSettings("PROFILE_SETTINGS", PageName.profileDetails),
    NotificationSettings("PROFILE_NOTIFICATION_SETTINGS", PageName.profileNotificationSettings),
    PersonalInformation("PERSONAL_INFORMATION", PageName.personalInfo),
    /**
     * Uses the rePizza tag, spelled differently from the RE_PIZZA tag of RePizzaView.
     */
    RePizza("RePizza", PageName.rePizza),
    AddMoreToppings("AddMoreToppings", PageName.ADD_MORE_TOPPINGS),
    /**
     * This entry and SMDispatchTypeForm use different PageName constants holding the same text, so
     * both carry one tag.
     */
    SMChooseDispatchType("ChooseDispatchType", PageName.dispatchTypeSelector),
    SMDispatchTypeForm("DispatchTypeForm", PageName.chooseDeliveryOrCarryout),
    SMDeliveryAddressForm("DeliveryAddressForm", PageName.enterDeliveryAddress),
    SMConfirmDeliveryAddress("ConfirmDeliveryAddress", PageName.confirmDeliveryAddress),
    SMSearchCarryoutStore("SearchCarryoutStore", PageName.enterCarryoutAddress),
    SMChooseCarryoutStore("ChooseCarryoutStore", PageName.chooseCarryoutStore),
    SMConfirmCarryoutType("ConfirmCarryoutType", PageName.confirmCarryoutType),
    SMShowStoreInfo("ShowStoreInfo", PageName.storeInfo),

    /**
     * OrderInfo, Updates, YourStore and Help share the trackerTray tag.
     */
    OrderInfo("order_info_screen", PageName.trackerTray),
    Updates("updates_screen", PageName.trackerTray),
    YourStore("your_store_screen", PageName.trackerTray),
    Help("help_screen", PageName.trackerTray),
    TakeOverSignIn("takeover_signin_screen", PageName.takeOverSignIn),
    WebView("web_view", PageName.webView),
    OrderSettings("order_settings_screen", PageName.orderSettings),
    EditServiceMethod("edit_service_method_screen", PageName.editServiceMethod),
    /**
     * The entry list ends here with no semicolon; declaring properties or functions in the enum
     * body would need one after this entry.
     */
    LoyaltyWebView("loyalty_web_view", PageName.loyaltyWebView)

// end region Routes other screens
}
