/*
 * Gives each piece of checkout text an enum constant whose key property returns one fixed string.
 * The constants implement DOMCMSKey, so any of them can be passed where that interface is
 * expected. The enum keeps no state beyond these immutable strings and adds no methods, so reading
 * key is the only thing it does. Most key strings are the constant name in lowercase, but some
 * differ from their names and two constants share the same string. Declaration order sets each
 * constant's ordinal and its position in entries.
 */
package com.bralenor.domcheckout

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * The key parameter overrides DOMCMSKey's property and returns exactly the literal given to each
 * constant. Kotlin's built-in valueOf matches constant names, not these strings. A case-sensitive
 * "ADD_A_TIP" finds ADD_A_TIP, while "add_a_tip" throws IllegalArgumentException. To resolve a key
 * string you must scan entries and compare key.
 */
enum class DOMCMSEnumKeys(override val key: String): DOMCMSKey {
    /**
     * The constant name and its key string both spell "accceptance" with three c's. Renaming the
     * constant leaves key unchanged, because the two are independent. Editing the literal changes
     * the value key returns to every caller.
     */
    ACCCEPTANCE_TERMS_OF_USE("accceptance_terms_of_use"),
    ADD_A_TIP("add_a_tip"),
    ADD_ANOTHER_CARD("add_another_card"),
    ADDITIONAL_DELIVERY_INSTRUCTIONS("additional_delivery_instructions"),
    AMOUNT_GREATER_THAN("amount_greater_than"),
    APPLE_PAY("apple_pay"),
    ANY_QUESTIONS_ABOUT_YOUR_ORDER("any_questions_about_your_order"),
    AUTO_CLAIM("auto_claim"),
    ATTENTION("attention"),
    BILLING_INFORMATION("billing_information"),
    /**
     * The three HELP constants and the two NOTE constants below are separate entries. The numeric
     * suffix belongs to each key string, so each returns its own distinct value, for example
     * "billing_zip_code_help_2".
     */
    BILLING_ZIP_CODE_HELP_1("billing_zip_code_help_1"),
    BILLING_ZIP_CODE_HELP_2("billing_zip_code_help_2"),
    BILLING_ZIP_CODE_HELP_3("billing_zip_code_help_3"),
    BILLING_ZIP_CODE_NOTE_1("billing_zip_code_note_1"),
    BILLING_ZIP_CODE_NOTE_2("billing_zip_code_note_2"),
    BILLING_ZIP_CODE("billing_zip_code"),
    BILLING_ZIP_CODE_REQUIRED("billing_zip_code_required"),
    BROWSE_MENU("browse_menu"),
    CARD("card"),
    CARSIDE_OPT_IN_REQUIRED("carside_opt_in_required"),
    CASH_DISCLAIMER("cash_disclaimer"),
    CASH_APP_PAY("cash_app_pay"),
    CASH_ON_DELIVERY("cash_on_delivery"),
    /**
     * CASH_LIMIT_WARNING returns "cash_limit_warning", and WARNING_CASH_LIMIT further down returns
     * "warning_cash_limit". The strings differ, so the two constants are not interchangeable even
     * though the words match.
     */
    CASH_LIMIT_WARNING("cash_limit_warning"),
    CASH("cash"),
    CARD_BILLING_ZIP_CODE("card_billing_zip_code"),
    CARD_NUMBER_REQUIRED("card_number_required"),
    CARD_EXPIRATION_DATE_REQUIRED("card_expiration_date_required"),
    CHECKOUT("checkout"),
    CHANGE_TOTAL_AMOUNT_TO("change_total_amount_to"),
    CHANGE_ADD_TIP_DISABLE("change_add_tip_disable"),
    CHOOSE_PAYMENT_METHOD("choose_payment_method"),
    CHECKOUT_STEP("checkout_step"),
    CLAIM_LOYALTY_POINTS_EARNED("claim_loyalty_points_earned"),
    CLAIM_NOW("claim_now"),
    CLOSE("close"),
    CONFIRM_EMAIL_ADDRESS("confirm_email_address"),
    /**
     * CONTACT_INFORMATION and CONTACT_INFO return different strings. YOUR_CONTACT_INFO, declared
     * later, returns "your_contact_information", which matches neither of them.
     */
    CONTACT_INFORMATION("contact_information"),
    CONTACT_INFO("contact_info"),
    CONTINUE("continue"),
    CONTACT_CUSTOMER_CARE("contact_customer_care"),
    CONTACT_STORE("contact_store"),
    CONTACT_STORE_BUTTON("contact_store_button"),
    CONTACTLESS_CASH_WARNING_MESSAGE("contactless_cash_warning_message"),
    CREATE_PASSWORD("create_password"),
    CREDIT_CARD_SECURITY_CODE_HELP_1("credit_card_security_code_help_1"),
    CREDIT_CARD_SECURITY_CODE_HELP_2("credit_card_security_code_help_2"),
    CREDIT_CARD_SECURITY_CODE_SAFETY_MEASURE("credit_card_security_code_safety_measure"),
    CREDIT_CARD_SECURITY_CODE("credit_card_security_code"),
    CREDIT_CARD("credit_card"),
    CURRENT_CARD_BALANCE("current_card_balance"),
    CUSTOM_AMOUNT("custom_amount"),
    CUSTOM_TIP_ADD_ANY_AMOUNT("custom_tip_add_any_amount"),
    CUSTOM_TIP("custom_tip"),
    CUSTOMER_CARE("customer_care"),
    CVV("cvv"),
    CVV_REQUIRED("cvv_required"),
    DCD_PREPAYMENT_MESSAGE("dcd_prepayment_message"),
    DCD_REQUIRES_PREPAYMENT("dcd_requires_prepayment"),
    DEBIT_OR_CREDIT_CARD_NUMBER("debit_or_credit_card_number"),
    DEBIT_OR_CREDIT_CARD("debit_or_credit_card"),
    DELAYED_ACCOUNT_CREATION("delayed_account_creation"),
    DELIVERY_CAR("delivery_car"),
    DELIVERY_INSTRUCTIONS_MAX_LENGTH("delivery_instructions_max_length"),
    DELIVERY_INSTRUCTIONS("delivery_instructions"),
    DELIVERY_TO("delivery_to"),
    DELIVERY_TIME("delivery_time"),
    DRIVERS_CARRY_LESS_THAN("drivers_carry_less_than"),
    EARN_FREE_DOMINOS_EVERY_2_ORDERS("earn_free_dominos_every_2_orders"),
    EMAIL_NOT_VALID("email_not_valid"),
    EMAIL_PREFERENCES("email_preferences"),
    EMAIL_REQUIRED("email_required"),
    EMAIL("email"),
    EMERGENCY_PIZZA("emergency_pizza"),
    EARNED_FREE_DOMINOS("earned_free_dominos"),
    ENTER_SAME_VALUE("enter_same_value"),
    ESTIMATED("estimated"),
    /**
     * The three expiration-date constants return three distinct strings, which differ only in
     * their suffixes "_month_year", "_mm_yy" or none.
     */
    EXPIRATION_DATE_MONTH_YEAR("expiration_date_month_year"),
    EXPIRATION_DATE_MM_YY("expiration_date_mm_yy"),
    EXPIRATION_DATE("expiration_date"),
    FIND_FREE_DOMINOS("find_free_dominos"),
    FINISH_SIGNING_UP("finish_signing_up"),
    FIRST_NAME_REQUIRED("first_name_required"),
    FIRST_NAME("first_name"),
    FIRST_PURCHASE_REENTER_SECURITY_CODE("first_purchase_reenter_security_code"),
    GET_FREE_PIZZA("get_free_pizza"),
    GIFT_CARD_APPLIED("gift_card_applied"),
    GIFT_CARD_CHOOSE_ADDITIONAL_PAYMENT_METHOD("gift_card_choose_additional_payment_method"),
    GIFT_CARD_NUMBER_REQUIRED("gift_card_number_required"),
    GIFT_CARD_NUMBER_INVALID("gift_card_number_invalid"),
    GIFT_CARD_PIN_REQUIRED("gift_card_pin_required"),
    GIFT_CARD_PIN_INVALID("gift_card_pin_invalid"),
    GIFT_CARD_NOT_ACCEPT_ERROR_MESSAGE("gift_card_not_accept_error_message"),
    GO_BACK("go_back"),
    HAVE_A_DOMINOS_GIFT_CARD("have_a_dominos_gift_card"),
    HELP_WITH_BILLING_ZIP_CODE("help_with_billing_zip_code"),
    HELP_WITH_CREDIT_CARD_SECURITY("help_with_credit_card_security"),
    HELP_WITH_GIFT_CARD_NUMBER("help_with_gift_card_number"),
    HIDE_PASSWORD("hide_password"),
    ILL_SIGN_UP_LATER("ill_sign_up_later"),
    INVALID_PHONE_NUMBER("invalid_phone_number"),
    IN_MY_DEALS("in_my_deals"),
    IN_STORE_CARRYOUT_TOAST("in_store_carryout_toast"),
    INVALID_CARD_TYPE("invalid_card_type"),
    JOIN_DOMINOS_REWARDS("join_dominos_rewards"),
    LAST_NAME_REQUIRED("last_name_required"),
    LAST_NAME("last_name"),
    LEAVE_IT_AT_THE_DOOR("leave_it_at_the_door"),
    LIMIT_EMERGENCY_PIZZA("limit_emergency_pizza"),
    LOADING_ORDER_SUMMARY_AMOUNTS_COLUMN("loading_order_summary_amounts_column"),
    LOADING_ORDER_SUMMARY_SECTION("loading_order_summary_section"),
    LOADING_YOUR_PAYMENT_METHODS("loading_your_payment_methods"),
    MAXIMUM_CUSTOM_TIP_AMOUNT("maximum_custom_tip_amount"),
    MMM("mmm"),
    MORE_INFORMATION("more_information"),
    NEED_MORE_HELP("need_more_help"),
    NO_I_DO_NOT_WISH_TO_RECEIVE_MARKETING_EMAILS("no_i_do_not_wish_to_receive_marketing_emails"),
    NO_TIP("no_tip"),
    NO("no"),
    OFFER_REDEEMED_LEGAL("offer_redeemed_legal"),
    OFFER_CLAIMED("offer_claimed"),
    OPEN_IN_MAPS("open_in_maps"),
    OOPS_SOMETHING_WENT_WRONG("oops_something_went_wrong"),
    OPEN_CVV_MODAL("open_cvv_modal"),
    OPEN_POST_ORDER_CONFIRMATION("open_post_order_confirmation"),
    ORDER_DOES_NOT_MEET_MINIMUM_DELIVERY_AMOUNT_MESSAGE("order_does_not_meet_minimum_delivery_amount_message"),
    ORDER_NUMBER_SUCCESSFULLY_PLACED("order_number_successfully_placed"),
    ORDER_BALANCE_DUE("order_balance_due"),
    ORDER_SETTINGS("order_settings"),
    ORDER_SUMMARY("order_summary"),
    OUT_FOR_DELIVERY("out_for_delivery"),
    OVERVIEW_DOMINOS_REWARDS_PROGRAM("overview_dominos_rewards_program"),
    PARK_NEAR_STORE("park_near_store"),
    PASSWORD_CONFIRMATION_VALUE("password_confirmation_value"),
    /**
     * The digits exist only inside the key text. Nothing in this enum checks password length; it
     * only supplies the string "password_8_to_40_characters".
     */
    PASSWORD_8_TO_40_CHARACTERS("password_8_to_40_characters"),
    PASSWORD_LENGTH_INVALID("password_length_invalid"),
    PASSWORD_REQUIRED("password_required"),
    PAYMENT_METHOD("payment_method"),
    PAYMENT_TYPES("payment_types"),
    PAY_AT_STORE("pay_at_store"),
    PAY_AT_STORE_DESCRIPTION("pay_at_store_description"),
    PAZE("paze"),
    PHONE_EXTENSION("phone_extension"),
    PHONE_INVALID("phone_invalid"),
    PHONE_NUMBER("phone_number"),
    PHONE_REQUIRED("phone_required"),
    PICK_UP_FROM("pick_up_from"),
    PICKUP_TIME("pickup_time"),
    PICKUP("pickup"),
    PIZZA_BEHIND_GLASS("pizza_behind_glass"),
    PLACE_ORDER("place_order"),
    PLACE_ORDER_AMOUNT("place_order_amount"),
    PLACED("placed"),
    PLACING_YOUR_ORDER("placing_your_order"),
    PLEASE_SELECT_AN_EMAIL_OPTION("please_select_an_email_option"),
    PLEASE_NOTE("please_note"),
    PRICE("price"),
    PRE_CLAIM("pre_claim"),
    PREPARING_YOUR_ORDER("preparing_your_order"),
    PRODUCT("product"),
    PROTECTED_RECAPTCHA("protected_recaptcha"),
    PREFERRED_DROP_OFF_LOCATION("preferred_drop_off_location"),
    QUANTITY("quantity"),
    QUESTIONS_ABOUT_YOUR_ORDER("questions_about_your_order"),
    RE_ENTER_PASSWORD("re_enter_password"),
    RE_ENTER_PASSWORD_REQUIRED("re_enter_password_required"),
    READY_BETWEEN("ready_between"),
    REMAINING_CARD_BALANCE("remaining_card_balance"),
    SECURITY_CID("security_cid"),
    SECURITY_CHECK("security_check"),
    SECURITY_CODE_CHECK("security_code_check"),
    SECURITY_CODE_CVV("security_code_cvv"),
    SECURITY_CODE_REQUIRED("security_code_required"),
    SECURITY_CODE("security_code"),
    SELECT_GIFT_CARD_PAYMENT("select_gift_card_payment"),
    SEND_TEXT_RESPONSE_HERE("send_text_response_here"),
    SET_CLAIMED_OFFER("set_claimed_offer"),
    SIGN_UP("sign_up"),
    SHOW_PASSWORD("show_password"),
    STORE_ADDRESS("store_address"),
    SUBMITTING_YOUR_ORDER("submitting_your_order"),
    TAKE_ME_THERE("take_me_there"),
    TAP_IM_HERE_BUTTON("tap_im_here_button"),
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    TERMS_OF_USE("terms_of_use"),
    VIEW_TERMS_OF_USE("view_terms_of_use"),
    TERMS_OF_USE_MODAL_TITLE("terms_of_use_modal_title"),
    /**
     * The key string does not follow the constant name. ORDER_INFORMATION returns
     * "order_confirmation", and no other constant here uses that string. Any search by
     * "order_information" finds no match.
     */
    ORDER_INFORMATION("order_confirmation"),
    VERIFY_ACCOUNT("verify_account"),
    TEXT_MESSAGE_RATES_MAY_APPLY_CARSIDE("text_message_rates_may_apply_carside"),
    TEXT_MESSAGES_OPT_OUT_INSTRUCTIONS_1("text_messages_opt_out_instructions_1"),
    TEXT_MESSAGES_OPT_OUT_INSTRUCTIONS_2("text_messages_opt_out_instructions_2"),
    TEXT_MESSAGES_REQUIRED_FOR_CARSIDE("text_messages_required_for_carside"),
    TECHNICAL_PROBLEM_TRY_AGAIN("technical_problem_try_again"),
    THANK_YOU_FOR_YOUR_ORDER("thank_you_for_your_order"),
    THANKS_FOR_JOINING("thanks_for_joining"),
    THIS_STORE_HAS_DELIVERY_MINIMUM("this_store_has_delivery_minimum"),
    TIME_AND_TIME("time_and_time"),
    TRACKER_PATENT("tracker_patent"),
    TRACKER_TRADEMARK("tracker_trademark"),
    UNABLE_CLAIM_OFFER("unable_claim_offer"),
    USE_NEXT_TIME("use_next_time"),
    VALIDATION_REQUIRED("validation_required"),
    VEHICLE_COLOR_INVALID("vehicle_color_invalid"),
    VEHICLE_COLOR_REQUIRED("vehicle_color_required"),
    VEHICLE_COLOR("vehicle_color"),
    VEHICLE_INFORMATION("vehicle_information"),
    VEHICLE_LOCATION_INVALID("vehicle_location_invalid"),
    VEHICLE_LOCATION_REQUIRED("vehicle_location_required"),
    VEHICLE_MAKE_INVALID("vehicle_make_invalid"),
    VEHICLE_MAKE_REQUIRED("vehicle_make_required"),
    VEHICLE_MAKE("vehicle_make"),
    VEHICLE_MODEL_REQUIRED("vehicle_model_required"),
    VEHICLE_MODEL("vehicle_model"),
    VEHICLE_ORDER_PLACEMENT("vehicle_order_placement"),
    VENMO("venmo"),
    WE_WILL_CALL_THIS_NUMBER("we_will_call_this_number"),
    WELL_BRING_IT_OUT_TO_YOU("well_bring_it_out_to_you"),
    WERE_SORRY_MULTIPLE_ISSUES("were_sorry_multiple_issues"),
    WHERE_IS_MY_CREDIT_CARD_SECURITY_CODE("where_is_my_credit_card_security_code"),
    WHY_DO_WE_NEED_BILLING_ZIP_CODE("why_do_we_need_billing_zip_code"),
    /**
     * This constant and WHY_DO_WE_NEED_THE_CREDIT_CARD_SECURITY_CODE further down have keys that
     * differ only by the word "the". Comparing key strings therefore tells them apart.
     */
    WHY_DO_WE_NEED_CREDIT_CARD_SECURITY_CODE("why_do_we_need_credit_card_security_code"),
    YES_I_LOVE_FREE_PIZZA("yes_i_love_free_pizza"),
    YES_I_WANT_TO_RECEIVE_EMAIL("yes_i_want_to_receive_email"),
    YES_I_WANT_TO_RECEIVE_EMAIL_OFFERS("yes_i_want_to_receive_email_offers"),
    YES("yes"),
    YOU_SHOULD_RECEIVE_CONFIRMATION_EMAIL("you_should_receive_confirmation_email"),
    YOUR_ORDER("your_order"),
    YOUR_STORE("your_store"),
    /**
     * From here the entries no longer follow the alphabetical run above. Since entries and
     * ordinals follow declaration order, SERVICE_METHOD sorts after YOUR_STORE in entries.
     * Inserting a constant anywhere shifts the ordinal of every later one. Appending just before
     * the final semicolon leaves the existing ordinals as they are.
     */
    SERVICE_METHOD("service_method"),
    LEARN_MORE("learn_more"),
    VIEW_TRACKER("view_tracker"),
    WARNING_CASH_LIMIT("warning_cash_limit"),
    WELCOME("welcome"),
    WHY_DO_WE_NEED_THE_CREDIT_CARD_SECURITY_CODE("why_do_we_need_the_credit_card_security_code"),
    FILL_ALL_REQUIRED_FIELDS_MESSAGE("fill_all_required_fields_message"),
    PLEASE_SELECT_A_PAYMENT_METHOD("please_select_a_payment_method"),
    VERIFICATION_CODE("verification_code"),
    DIDNT_RECEIVE_THE_CODE("didnt_receive_the_code"),
    RESEND_AVAILABLE_IN("resend_available_in"),
    RESEND_VERIFICATION_CODE("resend_verification_code"),
    AVAILABLE_IN_SECONDS("available_in_seconds"),
    POINT_REDEMPTION_VERIFICATION("point_redemption_verification"),
    VERIFICATION_CODE_TEXT_INFO("verification_code_text_info"),
    VERIFICATION_CODE_REQUIRED("verification_code_required"),
    VERIFICATION_CODE_INVALID("verification_code_invalid"),
    SIGN_IN_TO_PAY("sign_in_to_pay"),
    GOT_IT("got_it"),
    SIGN_IN_TO_PAYPAL_MESSAGE("sign_in_to_paypal_message"),
    SIGN_IN_TO_VENMO_MESSAGE("sign_in_to_venmo_message"),
    PAY_PAL_OPTION("pay_pal_option"),
    PAY_WITH_PAY_PAL("pay_with_pay_pal"),
    GIFT_CARD_INFO("gift_card_info"),
    GIFT_CARD("gift_card"),
    GIFT_CARD_ILLUSTRATION("gift_card_illustration"),
    GIFT_CARD_PAYMENT_METHOD_DISCLAIMER("gift_card_payment_method_disclaimer"),
    WHERE_TO_FIND_CODE("where_to_find_code"),
    THIS_STORE_DOESNT_ACCEPT_THIS_CARD_TYPE("this_store_doesnt_accept_this_card_type"),
    /**
     * EXPIRES and EXPIRED are two separate keys, "expires" and "expired". The same holds for the
     * ITEM and ITEMS pair further down.
     */
    EXPIRES("expires"),
    EXPIRED("expired"),
    LOADING_PAYMENT_OPTIONS("loading_payment_options"),
    LOADING_VENMO("loading_venmo"),
    LOADING_PAYPAL("loading_paypal"),
    TODAYS_HOURS("todays_hours"),
    TOTAL("total"),
    YOU_SAVED("you_saved"),
    PIN("pin"),
    HELP_WITH_GIFT_CARD_PIN("help_with_gift_card_pin"),
    USE_OTHER_CARD("use_other_card"),
    SAVE_AS_PRIMARY_CARD("save_as_primary_card"),
    SAVE_CARD_FOR_FUTURE_ORDER("save_card_for_future_order"),
    CARD_NICKNAME("card_nickname"),
    CALL_YOUR_STORE_ORDER("call_your_store_order"),
    CLOSES_AT("closes_at"),
    MAXIMUM_NUMBER_CREDIT_CARDS("maximum_number_credit_cards"),
    MAKE("make"),
    GIFT_CARD_FIELD_TITLE("gift_card_field_title"),
    USE_GIFT_CARD("use_gift_card"),
    RETURN("return"),
    EXPIRATION_DATE_MUST_BE_IN_FUTURE("expiration_date_must_be_in_future"),
    INVALID_POSTAL_CODE("invalid_postal_code"),
    EDITING_CARD("editing_card"),
    EDIT("edit"),
    CANCEL("cancel"),
    DELETE_CARD("delete_card"),
    DELETE_CARD_CONFIRMATION_MESSAGE("delete_card_confirmation_message"),
    DELETE("delete"),
    DELETING_CARD("deleting_card"),
    DELETE_CARD_FAILED_MESSAGE("delete_card_failed_message"),
    DOMINOS_CARSIDE_DELIVERY("dominos_carside_delivery"),
    REMOVE("remove"),
    GET_CODE("get_code"),
    CLICK_BELOW_TO_GET_YOUR_ONE_TIME_USE_PROMO_CODE("click_below_to_get_your_one_time_use_promo_code"),
    YOU_SELECTED_DOMINOS_CARSIDE("you_selected_dominos_carside"),
    YOUR_ORDER_HAS_BEEN_PLACED("your_order_has_been_placed"),
    BY_CLAIMING_THIS_CODE_MESSAGE("by_claiming_this_code_message"),
    FREE_PIZZA_OFFER("free_pizza_offer"),
    /**
     * Kotlin identifiers cannot start with a digit or contain '%', so the constant name spells the
     * value out. The key keeps the literal characters "50%_off_deal".
     */
    FIFTY_PERCENT_OFF_DEAL("50%_off_deal"),
    FREE_MEDIUM_2_TOPPING_PIZZA("free_medium_2_topping_pizza"),
    /**
     * This follows the same pattern as FIFTY_PERCENT_OFF_DEAL. The key begins with "50%", while
     * the constant name uses words.
     */
    FIFTY_PERCENT_OFF_ALL_MENU_PRIZED_PIZZAS("50%_off_all_menu_prized_pizzas"),
    AS_A_THANK_YOU_FOR_YOUR_ORDER_MESSAGE("as_a_thank_you_for_your_order_message"),
    REQUIRED("required"),
    CREATE_PROFILE("create_profile"),
    YOUR_POINTS_WILL_BE_AVAILABLE_WITHIN_APPROXIMATELY_48_HOURS("your_points_will_be_available_within_approximately_48_hours"),
    FOR_PLACING_ORDER_OF_5_OR_MORE("for_placing_order_of_5_or_more"),
    IT_LOOKS_LIKE_THIS_ORDER_DIDNT_EARN_ANY_POINTS("it_looks_like_this_order_didnt_earn_any_points"),
    WITH_PROFILE_YOUR_ADDRESS_AND_PAYMENT_INFORMATION_CAN_BE_SAVED("with_profile_your_address_and_payment_information_can_be_saved"),
    NICE_YOU_EARNED("nice_you_earned"),
    TO_QUALIFY_YOUR_ORDER_MUST_HAVE_PRE_TIP_TOTAL_OF_5_OR_MORE("to_qualify_your_order_must_have_pre_tip_total_of_5_or_more"),
    GET_DETAILS("get_details"),
    DELIVER("deliver"),
    DELIVERY_INSURANCE("delivery_insurance"),
    /**
     * The key keeps the mixed-case segment "rewardedPoints". Kotlin String equality is
     * case-sensitive, so "rewardedpoints_points" does not equal this key.
     */
    REWARDEDPOINTS_POINTS("rewardedPoints_points"),
    DELIVERY_INSURANCE_REGISTERED_MARK("delivery_insurance_registered_mark"),
    CONGRATULATIONS("congratulations"),
    GOT_IT_THANKS("got_it_thanks"),
    BOUNCE_BACK_ONE_TIME_CODE_MESSAGE("bounce_back_one_time_code_message"),
    BOUNCE_BACK_EMAIL_MESSAGE("bounce_back_email_message"),
    BOUNCE_BACK_MINIMUM_AMOUNT_WARNING("bounce_back_minimum_amount_warning"),
    PHONE_NUMBER_ASSOCIATED_WITH_ORDER("phone_number_associated_with_order"),
    WE_WILL_TEXT_THIS_NUMBER_WITH_VERIFICATION_CODE("we_will_text_this_number_with_verification_code"),
    LANDLINE_WILL_RECEIVE_A_CALL("landline_will_receive_a_call"),
    LOADING_TRACKER_CARSIDE("loading_tracker_carside"),
    PHONE_SUBMISSION_AGREEMENT("phone_submission_agreement"),
    MESSAGE_AND_DATA_RATES_MAY_APPLY("message_and_data_rates_may_apply"),
    SOMETHING_WRONG_WITH_YOUR_ORDER("something_wrong_with_your_order"),
    REPORT_ISSUE("report_issue"),
    REPORTING_ISSUE("reporting_issue"),
    PLEASE_FILL_YOUR_GIFT_CARD_DATA("please_fill_your_gift_card_data"),
    VERIFY("verify"),
    VERIFYING("verifying"),
    WE_HAVE_SENT_A_MESSAGE_WITH_A_VERIFICATION_CODE("we_have_sent_a_message_with_a_verification_code"),
    OR("or"),
    RECAPTCHA_ERROR_MESSAGE("recaptcha_error_message"),
    REMOVE_REWARD("remove_reward"),
    REMOVING_REWARD("removing_reward"),
    REMOVE_ITEM_AND_REWARD("remove_item_and_reward"),
    REMOVING_ITEM_AND_REWARD("removing_item_and_reward"),
    LOYALTY_WARNING_INFO("loyalty_warning_info"),
    LOYALTY_WARNING_TOAST_SUCCESS("loyalty_warning_toast_success"),
    STILL_NOT_SATISFIED("still_not_satisfied"),
    STORE_INFORMATION("store_information"),
    DELIVERY_INSURANCE_CONFIRMATION_MESSAGE_PERCENT_OFF("delivery_insurance_confirmation_message_percent_off"),
    THANKS("thanks"),
    WE_ARE_SORRY_YOU_HAD_AN_ISSUE_WITH_YOUR_ORDER("we_are_sorry_you_had_an_issue_with_your_order"),
    SELECT_THIS_OFFER("select_this_offer"),
    SELECT_SPECIFIC_OFFER("select_specific_offer"),
    ALL_FIELDS_MARKED_REQUIRED("all_fields_marked_required"),
    SEND("send"),
    SENDING("sending"),
    SELECT_THE_ISSUE_THAT_BEST_DESCRIBE_WHAT_HAPPENED_WITH_YOUR_ORDER("select_the_issue_that_best_describe_what_happened_with_your_order"),
    ENTER_YOUR_ISSUE_HERE("enter_your_issue_here"),
    /**
     * THIS_FIELD_IS_REQUIRED returns "this_field_is_required", and FIELD_IS_REQUIRED further down
     * returns "field_is_required". They are two distinct keys.
     */
    THIS_FIELD_IS_REQUIRED("this_field_is_required"),
    THIS_SURVEY_IS_REQUIRED("this_survey_is_required"),
    LOADING_OFFERS("loading_offers"),
    SELECTING_THIS_OFFER("selecting_this_offer"),
    PLACE_ORDER_TERMS_AND_CONDITIONS("place_order_terms_and_conditions"),
    TERMS_OF_USE_CONTENT("terms_of_use_content"),
    LOADING_DELIVERY_INSURANCE_BANNER("loading_delivery_insurance_banner"),
    ENTER_VALID_CARD_NUMBER("enter_valid_card_number"),
    STORE_ACCEPTS_CARDS("store_accepts_cards"),
    EDIT_CREDIT_DEBIT_CARD("edit_credit_debit_card"),
    /**
     * This key lacks the "this_" prefix that THIS_FIELD_IS_REQUIRED's key has, so the two never
     * compare equal.
     */
    FIELD_IS_REQUIRED("field_is_required"),
    BOUNCE_BACK_TERMS_AND_CONDITIONS("bounce_back_terms_and_conditions"),
    ONE_TIME_USE_PROMO_CODE("one_time_use_promo_code"),
    IM_HERE("im_here"),
    YOURE_CHECKED_IN("youre_checked_in"),
    LOADING_TERMS_AND_CONDITIONS("loading_terms_and_conditions"),
    OUR_SINCEREST_APOLOGIES("our_sincerest_apologies"),
    DELIVERY_INSURANCE_OFFER_SELECTION_TERMS_AND_CONDITIONS("delivery_insurance_offer_selection_terms_and_conditions"),
    DELIVERY_INSURANCE_CONFIRMATION_MESSAGE_M2T("delivery_insurance_confirmation_message_m2t"),
    IN_STORE_PICKUP("in_store_pickup"),
    HAND_IT_TO_ME("hand_it_to_me"),
    PICKUP_WINDOW("pickup_window"),
    WE_WANT_TO_HEAR_FROM_YOU("we_want_to_hear_from_you"),
    TELL_US_HOW_WE_DID("tell_us_how_we_did"),
    REVIEW_US_ON_GOOGLE("review_us_on_google"),
    ITEM("item"),
    ITEMS("items"),
    EDITING_CARD_ENDING_IN("editing_card_ending_in"),
    DOMINOS_REWARDS("dominos_rewards"),
    /**
     * This key mixes separators: a hyphen comes before "error_message" where the other words use
     * underscores. The literal must be matched exactly as written, hyphen included.
     */
    UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE("unknown_please_try_again-error_message"),
    FIRST_NAME_ASTERISK("first_name_asterisk"),
    LAST_NAME_ASTERISK("last_name_asterisk"),
    EMAIL_ASTERISK("email_asterisk"),
    PHONE_NUMBER_ASTERISK("phone_number_asterisk"),
    REENTER_PASSWORD_ASTERISK("reenter_password_asterisk"),
    SIGN_IN_UPPERCASE("sign_in_uppercase"),
    /**
     * Like REWARDEDPOINTS_POINTS, this key keeps a camel-case segment, "productName". The all-caps
     * constant name does not reflect that casing.
     */
    PRODUCTNAME_WAS_ADDED_TO_YOUR_CART("productName_was_added_to_your_cart"),
    ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED("all_fields_marked_with_asterisk_are_required"),
    CARRYOUT("carryout"),
    DELIVERY("delivery"),
    /**
     * TODAYS_HOURS, declared earlier, returns "todays_hours", while this one returns
     * "todays_store_hours". The two strings differ.
     */
    TODAYS_STORE_HOURS("todays_store_hours"),
    /**
     * This key and VERIFICATION_CODE_EXPIRED_MESSAGE use dots as separators instead of
     * underscores. They therefore differ from VERIFICATION_CODE_INVALID, which returns
     * "verification_code_invalid".
     */
    VERIFICATION_CODE_INVALID_MESSAGE("verification.code.invalid.message"),
    WHOOPS_WE_HAD_TROUBLE_PLACING_YOUR_ORDER("whoops_we_had_trouble_placing_your_order"),
    ORDER_INFO("order_info"),
    AMOUNT_APPLIED("amount_applied"),
    ADD_ANOTHER_GIFT_CARD("add_another_gift_card"),
    VERIFICATION_CODE_EXPIRED_MESSAGE("verification.code.expired.message"),
    APPLY_GIFT_CARD("apply_gift_card"),
    /**
     * STORE_INFO returns "store_info", and STORE_INFORMATION, declared earlier, returns
     * "store_information". They are separate keys.
     */
    STORE_INFO("store_info"),
    /**
     * The constant name says INFO, but the key ends in "information". The key is the same string
     * that no other constant here uses.
     */
    YOUR_CONTACT_INFO("your_contact_information"),
    /**
     * The key carries a "_checkbox_label" suffix that the constant name omits. The key property
     * returns the full literal "create_dominos_profile_checkbox_label".
     */
    CREATE_DOMINOS_PROFILE("create_dominos_profile_checkbox_label"),
    /**
     * The name and the key use different wording. The key is "checkout_faster_using_your_account",
     * not a lowercase copy of CHECKOUT_FASTER_WITH_ACCOUNT.
     */
    CHECKOUT_FASTER_WITH_ACCOUNT("checkout_faster_using_your_account"),
    /**
     * This constant and FIRST_NAME_INVALID_CHARACTER_ENTERED both return
     * "invalid_character_was_entered", so whatever text is stored under that key serves both. A
     * scan of entries that takes the first match on key returns this constant, because it is
     * declared earlier. By contrast, entries.associateBy { it.key } keeps the later one.
     */
    INVALID_CHARACTER_WAS_ENTERED("invalid_character_was_entered"),
    YES_I_WOULD_LIKE_TO_RECEIVE_MARKETING_EMAILS("yes_i_would_like_to_receive_marketing_emails"),
    REMAINDER("remainder"),
    /**
     * The key literal is identical to INVALID_CHARACTER_WAS_ENTERED's, so comparing key strings
     * cannot tell the two constants apart; only enum identity can. The semicolon ends the constant
     * list, and any new constant goes before it, separated by a comma.
     */
    FIRST_NAME_INVALID_CHARACTER_ENTERED("invalid_character_was_entered");
}
