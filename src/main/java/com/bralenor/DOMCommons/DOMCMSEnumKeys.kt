/*
 * Maps each constant to a fixed key string, which it exposes through the key property of the
 * DOMCMSKey interface. Any constant can therefore be used where a DOMCMSKey is expected, and the
 * string, not the Kotlin name, is what it hands over. Most keys are lowercase snake case, but some
 * use dots, a hyphen or mixed case. One string is shared by two constants.
 */
package com.bralenor.domcommons

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * The constructor value overrides DOMCMSKey.key, so toward the interface each constant is just
 * this string. Renaming a constant leaves its key untouched, while editing the string changes what
 * the constant refers to even though its Kotlin name stays the same.
 */
enum class DOMCMSEnumKeys(override val key: String) : DOMCMSKey {
    AT_LEAST_8_CHARACTERS("at_least_8_characters"),
    PASSWORD_MUST_CONTAIN("password_must_contain"),
    MIXTURE_UPPERCASE_LOWERCASE("mixture_uppercase_lowercase"),
    COMBINATION_NUMBERS_LETTERS("combination_numbers_letters"),
    AT_LEAST_ONE_SPECIAL_CHARACTER("at_least_one_special_character"),
    FIRST_NAME_REQUIRED("first_name_required"),
    LAST_NAME_REQUIRED("last_name_required"),
    EMAIL_INVALID("email_invalid"),
    ENTER_SAME_VALUE("enter_same_value"),
    EMAIL_REQUIRED("email_required"),
    /**
     * Key strings need not echo the constant name: this one drops IS, and
     * ONE_TIME_PASSCODE_REQUIRED below maps to one_time_code_required. Search by the string when
     * tracing a key.
     */
    PASSWORD_IS_REQUIRED("password_required"),
    INVALID_CHARACTER_WAS_ENTERED("invalid_character_was_entered"),
    /**
     * PHONE_REQUIRED further down holds a separate key, phone_required, so the two constants are
     * not interchangeable.
     */
    PHONE_NUMBER_IS_REQUIRED("phone_number_required"),
    PASSWORD_LENGTH_INVALID("password_length_invalid"),
    PHONE_INVALID("phone_invalid"),
    /**
     * The constant name stops at AT_LEAST while the key string runs on past it. Any count shown to
     * the user is not carried by this enum.
     */
    PLEASE_ENTER_AT_LEAST("please_enter_at_least_x_character"),
    ONE_TIME_PASSCODE_REQUIRED("one_time_code_required"),
    /**
     * ALL_FIELDS_MARKED_REQUIRED below carries this same string, so the two are distinct enum
     * values whose key properties are equal.
     */
    ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED("all_fields_marked_with_asterisk_are_required"),
    /**
     * This key joins its last segment with a hyphen rather than an underscore, and it must be kept
     * character for character because the string itself is the key.
     */
    UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE("unknown_please_try_again-error_message"),
    FIRST_NAME_ASTERISK("first_name_asterisk"),
    LAST_NAME_ASTERISK("last_name_asterisk"),
    EMAIL_ASTERISK("email_asterisk"),
    PHONE_NUMBER_ASTERISK("phone_number_asterisk"),
    PASSWORD_ASTERISK("password_asterisk"),
    PLEASE_SELECT_AN_EMAIL_OPTION("please_select_an_email_option"),
    ALL_FIELDS_MARKED_REQUIRED("all_fields_marked_with_asterisk_are_required"),
    EMAIL_PREFERENCES("email_preferences"),
    YES_I_WOULD_LIKE_TO_RECEIVE_MARKETING_EMAILS("yes_i_would_like_to_receive_marketing_emails"),
    NO_I_DO_NOT_WISH_TO_RECEIVE_MARKETING_EMAILS("no_i_do_not_wish_to_receive_marketing_emails"),
    REENTER_PASSWORD_ASTERISK("reenter_password_asterisk"),
    APOLLO_TIMEOUT_EXCEPTION_MESSAGE("apollo_timeout_exception_message"),
    /**
     * Unlike the constant name, the key drops the WATERFALL prefix and starts with the mixed-case
     * segment productName; Kotlin string equality is case sensitive, so the capital N is part of
     * the key.
     */
    WATERFALL_PRODUCT_NAME_WAS_ADDED_TO_YOUR_CART("productName_was_added_to_your_cart"),
    /**
     * The key is phrased as a sentence that does not follow the constant name, so the two cannot
     * be derived from each other.
     */
    WATERFALL_ERROR_ADDING_ITEM("could_not_add_the_selected_item_to_cart"),
    PICK_UP_FROM("pick_up_from"),
    DELIVERY_TO("delivery_to"),
    LOYALTY_IN_PROGRESS_BAND_JUMPER_ORDER_NOW("loyalty_in_progress_band_jumper_order_now"),
    NONPRODUCT_CTA("nonproduct_cta"),
    ORDER_NOW("order_now"),
    DOORSTEP("doorstep"),
    HAND_DELIVER("hand_deliver"),
    PINPOINT_DELIVER("pinpoint_deliver"),
    IN_STORE("in_store"),
    CARSIDE("carside"),
    WINDOW("window"),
    THANK_YOU_FOR_YOUR_ORDER("thank_you_for_your_order"),
    YOU_SHOULD_RECEIVE_CONFIRMATION_EMAIL("you_should_receive_confirmation_email"),
    ORDER_SUMMARY("order_summary"),
    ORDER_SETTINGS("order_settings"),
    STORE_ADDRESS("store_address"),
    SERVICE_METHOD("service_method"),
    PAYMENT_METHOD("payment_method"),
    CREDIT_CARD("credit_card"),
    ANY_QUESTIONS_ABOUT_YOUR_ORDER("any_questions_about_your_order"),
    REMAINDER("remainder"),
    COT_CLAIM_PROMOCODE_DESCRIPTION("cot_claim_promocode_description"),
    COT_CLAIM_RIBBON_TITLE("cot_claim_ribbon_title"),
    COT_CLAIM_FOOTER_MESSAGE("cot_claim_footer_message"),
    PICKUP_WINDOW("pickup_window"),
    LEAVE_IT_AT_THE_DOOR("leave_it_at_the_door"),
    HAND_IT_TO_ME("hand_it_to_me"),
    IN_STORE_PICKUP("in_store_pickup"),
    DELIVERY("delivery"),
    DELIVERY_UPPERCASE("delivery_uppercase"),
    ORDER_DELIVERY_DESCRIPTION("order_delivery_description"),
    APARTMENT("apartment"),
    BUSINESS("business"),
    HOTEL("hotel"),
    CAMPUS_BASE("campus_base"),
    OTHER("other"),
    HOUSE("house"),
    SUITE_APT("suite_apt"),
    APARTMENT_NAME("apartment_name"),
    BUSINESS_NAME("business_name"),
    HOTEL_NAME("hotel_name"),
    ROOM_NUMBER("room_number"),
    ROOM_NUMBER_REQUIRED("room_number_required"),

    /**
     * ZIP_CODE_REQUIRED later uses zip_code_required, a different string, so these two constants
     * point at separate keys.
     */
    ZIPCODE_REQUIRED("zipcode_required"),
    CAMPUS_BASE_REQUIRED("campus_base_required"),
    DORM_BUILDING_REQUIRED("dorm_building_required"),
    CAMPUS_BASE_FIELD("campus_base_field"),
    DORM_BUILDING_FIELD("dorm_building_field"),

    ADDRESS_TYPE("address_type"),
    TRACKING_DISABLED_MESSAGE("tracking_disabled_message"),
    PHONE_NUMBER("phone_number"),
    PHONE_REQUIRED("phone_required"),
    CASH_DISCLAIMER("cash_disclaimer"),
    PAYMENT_INFORMATION_DISCLAIMER("payment_information_disclaimer"),
    WARNING("warning"),
    ASTERISK_DISCLAIMER("asterisk_disclaimer"),
    TERMS_OF_USE("terms_of_use"),
    SERCH_FORM_TERMS_OF_USE("serch_form_terms_of_use"),
    TERMS_OF_USE_MODAL_TITLE("terms_of_use_modal_title"),
    CHOOSE_YOUR_DRINKS("choose_your_drinks"),
    CHOOSE_YOUR_SIDES("choose_your_sides"),
    CHOOSE_YOUR_DESSERTS("choose_your_desserts"),
    ADD_SOME_FLAVOR("add_some_flavor"),
    ERROR("error"),
    DEBIT_OR_CREDIT_CARD("debit_or_credit_card"),
    USE_GIFT_CARD("use_gift_card"),
    APPLE_PAY("apple_pay"),
    PAY_PAL_OPTION("pay_pal_option"),
    VENMO("venmo"),
    CASH("cash"),
    PAY_WITH_CASH("pay_with_cash"),
    PAY_WITH_CASH_UPON_DELIVERY("pay_with_cash_upon_delivery"),
    PAY_AT_STORE_DESCRIPTION("pay_at_store_description"),
    USE_CASH_CREDIT_DEBIT_OR_GIFT_CARD("use_cash_credit_debit_or_gift_card"),
    PAY_AT_STORE("pay_at_store"),
    CASH_APP_PAY("cash_app_pay"),
    PAZE("paze"),
    LOADING_YOUR_PAYMENT_METHODS("loading_your_payment_methods"),
    LOOKING_FOR_DEALS_NEAR_YOU("looking_for_deals_near_you"),
    SEE_ALL_DEALS("see_all_deals"),
    /**
     * The loyalty deal keys use dots as separators instead of underscores, and each one ends in
     * primary.
     */
    LOYALTY_DEALS_INVALID_DEAL_CODE_PRIMARY("loyalty.deals.invalid.deal.code.primary"),
    LOYALTY_DEALS_EXPIRED_PRIMARY("loyalty.deals.expired.primary"),
    LOYALTY_DEALS_USER_UNAUTHORIZED_PRIMARY("loyalty.deals.user.unauthorized.primary"),
    LOYALTY_DEALS_INSUFFICIENT_POINTS_PRIMARY("loyalty.deals.insufficient.points.primary"),
    LOYALTY_DEALS_USER_UNAUTHENTICATED_PRIMARY("loyalty.deals.user.unauthenticated.primary"),
    LOYALTY_DEALS_ALREADY_IN_CART_PRIMARY("loyalty.deals.already.in.cart.primary"),
    OK("ok"),
    YOUR_STORE("your_store"),
    READY_BETWEEN("ready_between"),
    TRACKER("tracker"),
    ORDER_INFO("order_info"),
    ALLOW_NOTIFICATION("allow_notification"),
    OPEN_SETTINGS_APP("open_settings_app"),
    /**
     * NO_THANKS on the next line uses its own key, so the two are separate entries despite the
     * shared wording.
     */
    CALLOUT_NO_THANKS("callout_no_thanks"),
    NO_THANKS("no_thanks"),
    DENY_BUTTON_LABEL("deny_button_label"),
    SIGN_IN_UPPERCASE("sign_in_uppercase"),
    SIGN_IN("sign_in"),
    JOIN_NOW_NO_DOT("join_now_no_dot"),
    BACK("back"),
    MORE("more"),
    CARSIDE_IM_HERE_MESSAGE("carside_im_here_message"),
    IM_HERE("im_here"),
    CARSIDE_IM_GOING_THROUGH_MESSAGE("carside_im_going_through_message"),
    CARSIDE_YOURE_HERE_CHECKED_IN("carside_youre_here_checked_in"),
    INSTRUCTIONS_SIT_BACK("instructions_sit_back"),
    DCD_CHECK_IN_CARSIDE("dcd_check_in_carside"),
    BAD_REQUEST_ERROR("bad_request_error"),
    REQUEST_TIMEOUT("request_timeout"),
    DOMINOS("dominos"),
    TURN_ON_PUSH_NOTIFICATION("turn_on_push_notification"),
    STREET_ADDRESS("street_address"),
    ZIP_CODE("zip_code"),
    CITY("city"),
    STATE("state"),
    STATE_REQUIRED("state_required"),
    ZIP_CODE_REQUIRED("zip_code_required"),
    CITY_REQUIRED("city_required"),
    STREET_ADDRESS_REQUIRED("street_address_required"),
    SUITE_APT_REQUIRED("suite_apt_required"),
    UNIT_NUMBER_REQUIRED("unit_number_required"),
    UNIT_NUMBER("unit_number"),
    ERROR_CALL_STORE_AT("error_call_store_at"),
    COT_CLAIM_EMAIL_MESSAGE("cot_claim_email_message"),
    OPEN_UNTIL_NOT_INFORMED("open_until_not_informed"),
    SELECT_YOUR_LOCATION_TO_START_BUILDING_YOUR_DEAL("select_your_location_to_start_building_your_deal"),
    /**
     * Card brand keys follow, one constant per brand, from here through OPTIMA.
     */
    VISA("visa"),
    MASTERCARD("mastercard"),
    DISCOVERY("discovery"),
    AMEX("amex"),
    DINNERS("dinners"),
    ENROUTE("enroute"),
    CARTEBLANCHE("carteblanche"),
    JCB("jcb"),
    OPTIMA("optima"),
    NO_NETWORK_CONNECTION("no_network_connection"),
    WATERFALL_RECOMMENDED_ADD_ONS("recommended_add_ons"),
    WATERFALL_WE_THINK_THESE_WOULD_GO_GREAT("we_think_these_would_go_great"),
    ACTIVATE("activate"),
    SELECT_A_STATE("select_a_state"),
    ADDRESS_NAME_OPTIONAL("address_name_optional"),
    PAY_NOW_WITH_CREDIT_CARD("pay_now_with_credit_card"),
    /**
     * The weekday keys are declared Sunday first, so iterating entries or values meets them in
     * Sunday-to-Saturday order.
     */
    SUNDAY("sunday"),
    MONDAY("monday"),
    TUESDAY("tuesday"),
    WEDNESDAY("wednesday"),
    THURSDAY("thursday"),
    FRIDAY("friday"),
    SATURDAY("saturday"),
    /**
     * As the last constant, TO has no trailing comma, so appending a key means adding a comma here
     * first.
     */
    TO("to")
}
