/*
 * Defines a fixed set of named constants, each paired with a lowercase string key that it exposes
 * through the `key` property of DOMCMSKey, so any of them can be passed where a DOMCMSKey is
 * expected. The region comments only group the entries visually. All constants share one flat
 * namespace and one ordinal sequence. The enum holds no lookup, formatting or selection logic; it
 * only pairs a Kotlin name with a string.
 */
package com.bralenor.dompiecraftdsm

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * The constructor parameter is also the override of DOMCMSKey.key, so each constant's string is
 * fixed when it is declared and cannot change at runtime. Reading `key` returns the literal in
 * parentheses, not the constant name. The two usually match in lowercase, but several entries
 * below differ, so a search by constant name alone can miss the string it carries.
 */
enum class DOMCMSEnumKeys(override val key: String) : DOMCMSKey {

    // region -  When ready show filled service method banner section
    DOORSTEP("doorstep"),
    HAND_DELIVER("hand_deliver"),
    HOTSPOT("hotspot"),
    SERVICE_METHOD("service_method"),
    ADDRESS_OR_LOCATION("address_or_location"),
    CLOSED("closed"),
    // endregion -  When ready show filled service method banner section

    // region - Service method banner
    IN_STORE("in_store"),
    CARSIDE("carside"),
    WINDOW("window"),
    IN_STORE_PICKUP("in_store_pickup"),
    DOMINOS_CARSIDE_DELIVERY("dominos_carside_delivery"),
    PICKUP_WINDOW("pickup_window"),
    IN_THE_LOBBY("in_the_lobby"),
    DELIVERED_TO_YOUR_CAR("delivered_to_your_car"),
    /**
     * The key is not the lowercase form of the name: PICKUP_WINDOW_SUBTITLE carries
     * "at_the_window_outside_the_store", so renaming either side does not rename the other.
     */
    PICKUP_WINDOW_SUBTITLE("at_the_window_outside_the_store"),
    ORDER_ONLINE("order_online"),
    DELIVERY("delivery"),
    CARRYOUT("carryout"),
    // endregion - Service method banner

    // region - Checkout
    DELIVERY_CREDIT_CARD_INFO("delivery_credit_card_info"),
    DEBIT_OR_CREDIT_CARD("debit_or_credit_card"),
    USE_GIFT_CARD("use_gift_card"),
    CASH("cash"),
    PAY_PAL_OPTION("pay_pal_option"),
    VENMO("venmo"),
    CASH_APP_PAY("cash_app_pay"),
    PAZE("paze"),
    PAY_AT_THE_DOOR_LABEL("pay_at_the_door_label"),
    GOOGLE_PAY("google_pay"),
    STORE_INFO("store_info"),
    ORDER_INFO("order_info"),
    TOTAL("total"),
    TIP("tip"),
    YOU_SAVED("you_saved"),
    REMAINDER("remainder"),
    GIFT_CARD("gift_card"),
    QUANTITY("quantity"),
    SUBTRACT_ITEM("subtract_item"),
    ADD_ITEM("add_item"),
    CURRENT_QUANTITY("current_quantity"),
    /**
     * CURRENT_QUANTITY, CURRENT_QUANTITY_ONE and CURRENT_QUANTITY_OTHER are three separate keys.
     * Nothing in this enum picks one of them from a count; each constant is just a distinct
     * string.
     */
    CURRENT_QUANTITY_ONE("current_quantity_one"),
    CURRENT_QUANTITY_OTHER("current_quantity_other"),
    PASSWORD_REQUIRED("password_required"),
    OTHER("other"),
    // endregion - Checkout

    // region - Menu screen
    CHECK_OUT("check_out"),
    ADD_DEAL("add_deal"),
    ADDING_DEAL("adding_deal"),
    ADD_TO_CART("add_to_cart"),
    ADDING_TO_CART("adding_to_cart"),
    /**
     * Unlike the add and adding pairs around them, these two keys are built on "reward_call_out"
     * and "reward_call_out_in_progress" rather than on their constant names.
     */
    ADD_REWARD_TO_CART("reward_call_out"),
    ADDING_REWARD_TO_CART("reward_call_out_in_progress"),
    ADD_TO_DEAL("add_to_deal"),
    ADDING_TO_DEAL("adding_to_deal"),
    SAVE_CHANGES("save_changes"),
    SAVING_CHANGES("saving_changes"),
    SAVING_CHANGES_AND_REMOVING_DEAL("saving_changes_and_removing_deal"),
    REMOVING_CHANGES_AND_KEEPING_DEAL("removing_changes_and_keeping_deal"),
    CART("cart"),
    BACK("back"),
    EDIT("edit"),
    SEE_ALL_DEALS("see_all_deals"),
    SEE_LOCAL_DEALS("see_local_deals"),
    LOOKING_FOR_DEALS_NEAR_YOU("looking_for_deals_near_you"),
    GO_TO_CHECKOUT("go_to_checkout"),
    USE_MY_LOCATION("use_my_location"),
    DOMINOS_REWARDS("dominos_rewards"),
    DELIVERY_UPPERCASE("delivery_uppercase"),
    DELIVER("deliver"),
    PICK_UP("pick_up"),
    TRACKER_PATENT("tracker_patent"),
    SELECT_TIME("select_time"),
    SELECT_DATE("select_date"),
    FUTURE_ORDER("future_order"),
    FUTURE_ORDER_ETA("future_order_eta"),
    STORE_CLOSED("store_closed"),
    OPEN_UNTIL("open_until"),
    DELIVERY_FEE_LABEL("delivery_fee_label"),
    CLOSED_STORE_FOR_ONLINE_ORDERING("closed_store_for_online_ordering"),
    ORDER_TIMING("order_timing"),
    DATE_IS_REQUIRED("date_is_required"),
    TIME_IS_REQUIRED("time_is_required"),
    SEARCH("search"),
    MAP_DRIVER_LOCATION("map_driver_location"),
    START_YOUR_ORDER("start_your_order"),
    SIGN_IN("sign_in"),
    JOIN_NOW_NO_DOT("join_now_no_dot"),
    OR("or"),
    SAVED_ADDRESSES("saved_addresses"),
    SEE_MORE_ADDRESSES("see_more_addresses"),
    SIGN_IN_WITH_ONE_TIME_CODE_TERMS_AND_CONDITIONS("sign_in_with_one_time_code_terms_and_conditions"),
    FUTURE_OFFERS_WILL_BE_AVAILABLE("future_offers_will_be_available"),
    YOUR_OFFERS_ARE_STILL_BAKING("your_offers_are_still_baking"),

    LOYALTY_DEALS_OFFER_RIBBON_TEXT("loyalty_deals_offer_ribbon_text"),
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    /**
     * The constant name starts with BB while its key reads "bounce_back_terms_and_conditions", so
     * a text search for one will not find the other.
     */
    BB_TERMS_AND_CONDITIONS("bounce_back_terms_and_conditions"),
    /**
     * The name is plural but the key is "program_details"; callers get the singular string.
     */
    PROGRAMS_DETAILS("program_details"),
    CLOSE("close"),
    BROWSE_MENU("browse_menu"),
    CANCEL("cancel"),
    MENU("menu"),
    ADD_MORE_TOPPINGS("add_more_toppings"),
    MMM("mmm"),
    ORDER_UPDATES("order_updates"),
    HELP_WITH_ORDER("help_with_order"),
    HELP("help"),

    CART_SUMMARY_DETAIL_TAX("cart_summary_detail_tax"),
    /**
     * The name says ORDERS, but the key is "no_previous_order_yet", in the singular.
     */
    NO_PREVIOUS_ORDERS_YET("no_previous_order_yet"),
    GET_STARTED("get_started"),
    NO_STORE_SELECTED_YET("no_store_selected_yet"),
    NO_RESULTS_FOUND("no_results_found"),
    UPFRONT_MINUTES_ABBREVIATION("upfront_minutes_abbreviation"),
    MINS("mins"),
    REQUIRED("required"),
    RETURN("return"),
    WE_HIT_A_SNAG("we_hit_a_snag"),
    MAKE("make"),
    ORDER_CANCELED("order_canceled"),
    RECENT_ITEMS("recent_items"),
    VIEW_MENU("view_menu"),
    PLACED("placed"),
    POINTS("points"),
    CHOOSE_CARRYOUT_OR_DELIVERY("choose_carryout_or_delivery"),
    CHOOSE_A_STORE_TO_GET_STARTED_AND_VIEW_PAST_ITEMS("choose_a_store_to_get_started_and_view_past_items"),
    VIEW_DEALS("view_deals"),
    ALLERGEN_LEARN_MORE_DESCRIPTION("allergen_learn_more_description"),
    /**
     * The key drops the allergen prefix and is just "learn_more_link". Kotlin does not stop
     * another constant from declaring the same string, so a second entry with this key would
     * compile and share it.
     */
    ALLERGEN_LEARN_MORE_LINK("learn_more_link"),
    READY_TO_ORDER("ready_to_order"),
    START_HERE("start_here"),
    FIND_A_DEAL("find_a_deal"),

    NEW_SEARCH("new_search"),
    ASAP("asap"),
    // endregion - Menu screen

    // region - Country Extra details
    PLAY("play"),
    PAUSE("pause"),
    DELIVERY_TO("delivery_to"),
    PICK_UP_FROM("pick_up_from"),
    // endregion - Country Extra details

    // region - ETA Details Widget
    ESTIMATED_DELIVERY_TIME("estimated_delivery_time"),
    ESTIMATED_PICKUP_TIME("estimated_pickup_time"),
    // endregion - ETA Details Widget

    // region - Ingredients Section
    COLLAPSE("collapse"),
    COLLAPSED("collapsed"),
    EXPANDED("expanded"),
    EXPAND("expand"),
    ITEM_EXPANDED("item_expanded"),
    ITEM_COLLAPSED("item_collapsed"),
    // endregion - Ingredients Section

    // region - Summary section
    ORDER_SUMMARY_ITEMS_ONE("order_summary_items_one"),
    /**
     * As with the quantity keys, the _ONE, _OTHER and bare ORDER_SUMMARY_ITEMS entries are three
     * distinct strings, and no count-based choice among them happens in this enum.
     */
    ORDER_SUMMARY_ITEMS_OTHER("order_summary_items_other"),
    ORDER_SUMMARY_ITEMS("order_summary_items"),
    // endregion - Summary section

    // region - View order screen
    CHOOSE_YOUR_DRINKS("choose_your_drinks"),
    CHOOSE_YOUR_SIDES("choose_your_sides"),
    CHOOSE_YOUR_DESSERTS("choose_your_desserts"),
    ADD_SOME_FLAVOR("add_some_flavor"),
    YOU_ARE_SAVING_WITH_DEALS("you_are_saving_with_deals"),
    // endregion - View order screen

    // region - Error dialog
    TRY_AGAIN("try_again"),
    // endregion - Error dialog

    // region - Password
    PASSWORD_VISIBILITY_ON("password_visibility_on"),
    PASSWORD_VISIBILITY_OFF("password_visibility_off"),
    // endregion - Password

    // region - Bottom Navigation Bar
    SIGN_OUT("sign_out"),
    GET_POINTS_TO_REDEEM("get_points_to_redeem"),
    SIGN_IN_JOIN_NOW("sign_in_join_now"),
    // endregion - Bottom Navigation Bar

    // region - Profile Settings
    PROFILE_SETTINGS("profile_settings"),
    EMAIL_PREFERENCES("email_preferences"),
    YES_I_WANT_TO_RECEIVE_EMAIL_OFFERS("yes_i_want_to_receive_email_offers"),
    NO_I_DO_NOT_WISH_TO_RECEIVE_MARKETING_EMAILS("no_i_do_not_wish_to_receive_marketing_emails"),
    /**
     * The constant name and key differ in spelling: the key is
     * "address_payment_information_favorites". Renaming the constant leaves `key` unchanged, while
     * editing the string changes what every user of `key` receives.
     */
    ADRESS_PAYMENT_INFORMATION_FAVORITES("address_payment_information_favorites"),
    // endregion - Profile Settings
    WELCOME_BACK("welcome_back"),

    // region - Nutritional Info
    MENU_CALORIE_UNIT_ORDER("menu.calorie.unit.order"),
    // endregion - Nutritional Info

    ORDER_NUMBER("order_number"),
    SPECIAL_INSTRUCTIONS("special_instructions"),
    SAVING_CHANGES_LOADING_TEXT("saving_changes_loading_text"),
    EARN_FREE_DOMINOS("earn_free_dominos"),
    ONE_OF_ANOTHER("one_of_another"),
    PRICE("price"),
    PRICE_WAS_NOW("price_was_now"),
    EDIT_PRODUCT("edit_product"),
    TIME_AND_TIME("time_and_time"),
    DOMINOS_ACCOUNT("dominos_account"),
    CUSTOMIZE_PRODUCT("customize_product"),
    /**
     * Two keys here do not follow the usual lowercase pattern. ADD_PRODUCT carries the mixed-case
     * "add_productName", and REMOVE_PRODUCT carries "remove_name". Any case-sensitive comparison
     * must use them exactly as written.
     */
    ADD_PRODUCT("add_productName"),
    REMOVE_PRODUCT("remove_name"),
    RETRY_MESSAGE("retry_message"),
    ASAP_ORDER_ETA("asap_order_eta"),
    FAQS("faqs"),
    SUMMARY("summary"),
    TALKBACK_CART_CHECKOUT_BUTTON("talkback_cart_checkout_button"),
    EDIT_ADDRESS("edit_address"),
    OPEN_WITH_PARAM("open_with_param"),
    // BEGIN --  Label Content Description aka TALKBACKS
    MINUS("minus"),
    PLUS("plus"),
    CLICK_TO_REDEEM("click_to_redeem"),
    SELECTED("selected"),
    UNSELECTED("unselected"),
    CHECKED("checked"),
    NOT_CHECKED("not_checked"),
    DISABLED("disabled"),
    SELECT("select"),
    UNSELECT("unselect"),
    TOGGLE_SETTING("toggle_setting"),
    SELECT_WITH_PARAM("select_with_param"),
    CLEAR("clear"),
    OPEN_DETAILS("open_details"),
    SAINT("saint"),
    GET_CARRYOUT_OR_DELIVERY("get_carryout_or_delivery"),
    /**
     * Singular and plural forms appear as separate constants here and further down: item and
     * items, and, for lists, item and items again. Choosing between them by count is not done in
     * this enum.
     */
    CART_WITH_ITEM("cart_with_item"),
    CART_WITH_ITEMS("cart_with_items"),
    MORE_EMPTY_CONTENT_DESCRIPTION("more_empty_content_description"),
    CART_OPEN("cart_open"),
    MORE_OPEN("more_open"),
    MENU_OPEN("menu_open"),
    CURRENT_QUANTITY_ITEM("current_quantity_item"),
    CURRENT_QUANTITY_ITEMS("current_quantity_items"),
    PORTION("portion"),
    PART("part"),
    POINTS_AVAILABLE("points_available"),
    TALKBACK_SIGN_IN("talkback_sign_in"),
    TALKBACK_JOIN_NOW("talkback_join_now"),
    ACTIVATE("activate"),
    /**
     * The key carries a talkback_ prefix that the constant name DOLLAR_BILL_IMAGE lacks.
     */
    DOLLAR_BILL_IMAGE("talkback_dollar_bill_image"),
    HEADER_TALKBACK_LABEL("header_talkback_label"),
    SERVICE_METHOD_RESULTS_CARD_CTA_TITLE_TALKBACK("service_method_results_card_cta_title_talkback"),
    TALKBACK_FIND_A_DEAL("talkback_find_a_deal"),
    TALKBACK_SEE_FULL_MENU("talkback_see_full_menu"),
    LIST_ITEM("list_item"),
    LIST_ITEMS("list_items"),
    AVAILABLE_WITH_PARAM("available_with_param"),
    EXPAND_THE_DROPDOWN_LIST("expand_the_dropdown_list"),
    /**
     * The three tracker pill keys are independent strings. Whichever one fits the pill's previous
     * and next state has to be selected by the caller, since the enum stores no relation between
     * them.
     */
    TALKBACK_TRACKER_PILL_STATUS("talkback_tracker_pill_status"),
    TALKBACK_TRACKER_PILL_STATUS_NO_PREVIOUS("talkback_tracker_pill_status_no_previous"),
    TALKBACK_TRACKER_PILL_STATUS_NO_NEXT("talkback_tracker_pill_status_no_next"),
    CANCELED("canceled"),
    DELIVER_LOCATION("deliver_location"),
    PAUSE_BACKGROUND_ANIMATION("pause_background_animation"),
    PLAY_BACKGROUND_ANIMATION("play_background_animation"),
    SECURITY_LOCK_LABEL("security_lock_label"),
    EDIT_SERVICE_METHOD("edit_service_method"),
    DIALOG("dialog"),
    /**
     * ORDER and ORDERS are another singular and plural pair of plain keys, with no count logic
     * attached.
     */
    ORDER("order"),
    ORDERS("orders"),
    LOYALTY_ORDERS_PLACED("loyalty_orders_placed"),
    LOYALTY_ORDERS_PENDING("loyalty_orders_pending"),
    LOYALTY_ORDERS_PLACED_PENDING("loyalty_orders_placed_pending"),
    SELECTED_SEGMENT("selected_segment"),
    NON_SELECTED_SEGMENT("non_selected_segment"),
    // END -- Label Content Description aka TALKBACKS

    MINI("mini"),
    TECHNICAL_PROBLEM_TRY_AGAIN("technical_problem_try_again"),

    TALKBACK_INCREMENT_ON_CLICK_LABEL("talkback_increment_on_click_label"),
    TALKBACK_DECREMENT_ON_CLICK_LABEL("talkback_decrement_on_click_label"),
    TALKBACK_INCREMENT_STATE_DESCRIPTION("talkback_increment_state_description"),
    /**
     * As the final constant it ends without a semicolon. Adding a property, method or companion
     * object to this enum body would require a semicolon after this entry.
     */
    TALKBACK_DECREMENT_STATE_DESCRIPTION("talkback_decrement_state_description")
}
