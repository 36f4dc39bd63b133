/*
 * Names the text entries this module reads from the configuration string store, pairing each
 * Kotlin constant with the exact key string it is stored under. DOMCMSStrings takes one of these
 * constants, reads its key property and forwards that string with any arguments, so the string
 * decides which text comes back, not the constant name. Implementing DOMCMSKey lets the same
 * constants be passed wherever that configuration interface is expected.
 */
package com.bralenor.domtracker

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * key is the only data each constant carries. Renaming a constant leaves lookups unchanged, while
 * editing its string points it at different stored text; for example DOMCMSStrings[TOTAL] asks the
 * store for "total". DOMCMSStrings reads only key, not the enum's name or ordinal.
 */
enum class DOMCMSEnumKeys(override val key: String) : DOMCMSKey {
    ORDER_LIST_TITLE("order_list_title"),
    ORDER_LIST_DATE("order_list_date"),
    SEARCH_FORM_EXTENSION("search_form_extension"),
    SEARCH_FORM_TRACKER_ORDER("search_form_tracker_order"),
    SEARCH_FORM_SPAN_TEXT_MESSAGE("search_form_span_text_message"),
    AND_THAT_YOU_ARE_AT_LEAST_13_YEARS_OLD("and_that_you_are_at_least_13_years_old"),
    /**
     * This key joins its last two words with a hyphen instead of an underscore, and the lookup
     * needs that exact text.
     */
    UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE("unknown_please_try_again-error_message"),
    SEARCH_FORM_TRACKER_ORDER_LOADING("search_form_tracker_order_loading"),
    WITH_PROFILE_YOUR_ADDRESS_AND_PAYMENT_INFORMATION_CAN_BE_SAVED("with_profile_your_address_and_payment_information_can_be_saved"),
    GET_DETAILS("get_details"),
    CREATE_PROFILE("create_profile"),
    NICE_YOU_EARNED("nice_you_earned"),
    YOUR_POINTS_WILL_BE_AVAILABLE_WITHIN_APPROXIMATELY_48_HOURS("your_points_will_be_available_within_approximately_48_hours"),
    GIFT_CARD("gift_card"),
    TRACKER_PATENT("tracker_patent"),
    TELL_US_HOW_WE_DID("tell_us_how_we_did"),
    SUBMIT("submit"),
    PHONE_NUMBER("phone_number"),
    STORE_ADDRESS("store_address"),
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    INSTRUCTIONS_PARK_ME("instructions_park_me"),
    CARSIDE_IM_HERE_MESSAGE("carside_im_here_message"),
    CARSIDE_YOURE_HERE_CHECKED_IN("carside_youre_here_checked_in"),
    TEXT_ME("text_me"),
    CASH("cash"),
    VENMO("venmo"),
    /**
     * Constant name and key differ: the key splits "pay_pal" and uses the singular "option".
     */
    PAYPAL_OPTIONS("pay_pal_option"),
    CREDIT_CARD("credit_card"),
    PHONE_REQUIRED("phone_required"),
    DELIVERY_TO("delivery_to"),
    THANK_YOU_FOR_YOUR_ORDER("thank_you_for_your_order"),
    ORDER_SUMMARY("order_summary"),
    TOTAL("total"),
    YOU_SAVED("you_saved"),
    STORE_INFO("store_info"),
    /**
     * Key uses the plural "questions" although the constant says QUESTION, so keep the string as
     * written to match the stored text.
     */
    ANY_QUESTION_ABOUT_YOUR_ORDER("any_questions_about_your_order"),
    PAYMENT_METHOD("payment_method"),
    YOU_SHOULD_RECEIVE_CONFIRMATION_EMAIL("you_should_receive_confirmation_email"),
    SERVICE_METHOD("service_method"),
    ORDER_SETTINGS("order_settings"),
    PICK_UP_FROM("pick_up_from"),
    /**
     * Key reads "disabled", not "disable" as in the constant name.
     */
    TRACKING_DISABLE_MESSAGE("tracking_disabled_message"),
    COT_CLAIM_PROMOCODE_DESCRIPTION("cot_claim_promocode_description"),
    GOT_IT("got_it"),
    INSTRUCTIONS_SIT_BACK("instructions_sit_back"),
    MAP_DRIVER_LOCATION("map_driver_location"),
    TAP_IM_HERE_BUTTON("tap_im_here_button"),
    /**
     * Key begins with "50%", which the constant name drops, so match this exact text, percent sign
     * included.
     */
    OFF_ALL_MENU_PRIZED_PIZZA("50%_off_all_menu_prized_pizzas"),
    /**
     * Dot-separated key, unlike most entries here, which use underscores; ORDER_NOT_READY_MESSAGE
     * and TEXT_DRIVER are dotted as well.
     */
    DIG_VERIFICATION_CODE_INVALID_TITLE("dig.verification.code.invalid.title"),
    STAY_CONNECTED_TITLE("stay_connected_title"),
    WE_WANT_TO_HEAR_FROM_YOU("we_want_to_hear_from_you"),
    YOUR_STORE("your_store"),
    QUESTIONS_ABOUT_YOUR_ORDER("questions_about_your_order"),
    ORDER_INFO("order_info"),
    HELP("help"),
    YOURE_CHECKED_IN("youre_checked_in"),
    BOUNCE_BACK_ONE_TIME_CODE_MESSAGE("bounce_back_one_time_code_message"),
    SOMETHING_WRONG_WITH_YOUR_ORDER_TITLE("something_wrong_with_your_order_title"),
    STAY_CONNECTED_FOLLOW_TITLE("stay_connected_follow_title"),
    REAL_TIME_ORDER_UPDATES("real_time_order_updates"),
    /**
     * Key leaves out the "for" that appears in the constant name.
     */
    PUSH_NOTIFICATION_ACTIVATED_FOR_ORDER("push_notification_activated_order"),
    WELL_BRING_IT_OUT_TO_YOU("well_bring_it_out_to_you"),
    OPEN_IN_MAPS("open_in_maps"),
    SOMETHING_WRONG_WITH_YOUR_ORDER("something_wrong_with_your_order"),
    GET_SMS_UPDATES("get_sms_updates"),
    YOU_SELECTED_DOMINOS_CARSIDE("you_selected_dominos_carside"),
    PARK_NEAR_STORE("park_near_store"),
    MAKE_A_CLAIM("make_a_claim"),
    STAY_CONNECTED_FOLLOW_BTN("stay_connected_follow_btn"),
    UPDATES("updates"),
    BOUNCE_BACK_EMAIL_MESSAGE("bounce_back_email_message"),
    RE_CENTER("re_center"),
    WE_WOULD_LOVE_TO_HEAR_FROM_YOU("we_would_love_to_hear_from_you"),
    TODAYS_HOURS("todays_hours"),
    TRACKER("tracker"),
    CLICK_BELOW_TO_GET_YOUR_ONE_TIME_USE_PROMO_CODE("click_below_to_get_your_one_time_use_promo_code"),
    BOUNCE_BACK_MINIMUM_AMOUNT_WARNING("bounce_back_minimum_amount_warning"),
    TRACKER_DETAILS("tracker_details"),
    CALL_YOUR_STORE_ORDER("call_your_store_order"),
    CALL_YOUR_DRIVER("call_your_driver"),
    FREE_MEDIUM_2_TOPPING_PIZZA("free_medium_2_topping_pizza"),
    PREPARING_YOUR_ORDER("preparing_your_order"),
    GET_CODE("get_code"),
    ORDER_NOT_READY_MESSAGE("order.not.ready.message"),
    CLOSES_AT("closes_at"),
    BY_CLAIMING_THIS_CODE_MESSAGE("by_claiming_this_code_message"),
    YOUR_ORDER_HAS_BEEN_PLACED("your_order_has_been_placed"),
    OUT_FOR_DELIVERY("out_for_delivery"),
    /**
     * Key mixes an uppercase prefix with a lowercase suffix and must keep this exact case.
     */
    COBB_DESCRIPTION("COBB_description"),
    DCD_CHECK_IN_PICKUP("dcd_check_in_pickup"),
    CARSIDE_IM_GOING_THROUGH_MESSAGE("carside_im_going_through_message"),
    /**
     * Constant spells out FIVE while the key uses the digit 5.
     */
    TO_QUALIFY_YOUR_ORDER_MUST_HAVE_PRE_TIP_TOTAL_OF_FIVE_OR_MORE("to_qualify_your_order_must_have_pre_tip_total_of_5_or_more"),
    CHOOSE_YOUR_DRINKS("choose_your_drinks"),
    TIP("tip"),
    TAX("tax"),
    REMAINDER("remainder"),
    GET_ORDER_UPDATE_AND_OFFERS("get_order_update_and_offers"),
    GET_UPDATES("get_updates"),
    OPT_IN_PUSH_NOTIFICATION_DESCRIPTION("opt_in_push_notification_description"),
    NEW_SEARCH("new_search"),
    TERMS_OF_USE("terms_of_use"),
    IT_LOOKS_LIKE_THIS_ORDER_DIDNT_EARN_ANY_POINTS("it_looks_like_this_order_didnt_earn_any_points"),
    FOR_PLACING_ORDER_OF_5_OR_MORE("for_placing_order_of_5_or_more"),
    STORE_INFORMATION("store_information"),
    CONGRATULATIONS("congratulations"),
    GOT_IT_THANKS("got_it_thanks"),
    TRACKER_TRADEMARK("tracker_trademark"),
    MORE("more"),
    MOBILE_NUMBER("mobile_number"),
    REAL_TIME_ORDER_UPDATES_HAVE_BEEN_ACTIVATED("real_time_order_updates_have_been_activated"),
    STAY_CONNECTED_FOLLOW_DESC("stay_connected_follow_desc"),
    /**
     * Key uses camelCase "loyaltyPoints" inside an otherwise underscored string.
     */
    LOYALTYPOINTS_POINTS("loyaltyPoints_points"),
    AS_A_THANK_YOU_FOR_YOUR_ORDER_MESSAGE("as_a_thank_you_for_your_order_message"),
    DELIVERY("delivery"),
    ENTER_YOUR_PHONE_NUMBER_TO_TRACK_YOUR_ORDER("enter_your_phone_number_to_track_your_order"),
    NO_ORDER_FOUND_WITH_THAT_PHONE_NUMBER("no_order_found_with_that_phone_number"),
    CALL("call"),
    OPEN_TERMS_OF_USE("open_terms_of_use"),
    SOMETHING_ELSE_YOU_HAVE_OUR_UNDIVIDED_ATTENTION("something_else_you_have_our_undivided_attention"),
    TYPE_YOUR_FEEDBACK_HERE("type_your_feedback_here"),
    ORDERS("orders"),
    PAZE("paze"),
    COT_CLAIM_FOOTER_MESSAGE("cot_claim_footer_message"),
    COT_CLAIM_RIBBON_TITLE("cot_claim_ribbon_title"),
    ALLOW_NOTIFICATION("allow_notification"),
    TURN_ON_PUSH_NOTIFICATION("turn_on_push_notification"),
    OPEN_SETTINGS_APP("open_settings_app"),
    CALLOUT_NO_THANKS("callout_no_thanks"),
    COT_CLAIM_RIBBON_DESCRIPTION("cot_claim_ribbon_description"),
    DOMINOS_CARSIDE_DELIVERY("dominos_carside_delivery"),
    PHONE_INVALID("phone_invalid"),
    COT_CLAIM_EMAIL_MESSAGE("cot_claim_email_message"),
    COT3_MDR_MESSAGE("cot3_mdr_message"),
    ERROR_CALL_STORE_AT("error_call_store_at"),
    ESTIMATED_DELIVERY_TIME("estimated_delivery_time"),
    ESTIMATED_PICKUP_TIME("estimated_pickup_time"),
    /**
     * Key says "testers" in the plural, unlike the constant name.
     */
    TECH_TESTER_CLAIM_TOAST("tech_testers_claim_toast"),
    /**
     * The key "sms.message.driver" shares no words with the constant name, so search for both the
     * constant and the key string when tracing where this text is used.
     */
    TEXT_DRIVER("sms.message.driver"),
    GOOGLE_PAY("google_pay"),
    TRACKER_TOGGLE_LABEL("tracker_toggle_label"),
}
