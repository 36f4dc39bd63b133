/*
 * Pairs each constant with a fixed string key and offers a reverse lookup from a key string back
 * to its constant. Each constant exposes its string through the key property that DOMCMSKey
 * requires, so a constant can be passed wherever that interface is expected. The companion builds
 * a key-to-constant map once, on first use, from all entries in declaration order. fromKey only
 * reads from that map, and the map is the only shared state.
 */
package com.bralenor.domprofile

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * The constructor value overrides DOMCMSKey.key, so the string a caller receives is exactly the
 * literal given here, not the constant's name.
 */
enum class DOMCMSEnumKeys(override val key: String) : DOMCMSKey {
    ACCOUNT_LOCKED("account_locked"),
    ALREADY_HAVE_AN_ACCOUNT("already-have-an-account"),
    AT_LEAST_8_CHARACTERS("at_least_8_characters"),
    CONTINUE("continue"),
    /**
     * Key strings mix separators: underscores here and in most entries, dots in this one, hyphens
     * in others. Lookups match the string verbatim with no normalization, so
     * "deal_conflict_primary" would not find this entry.
     */
    DEAL_CONFLICT_PRIMARY("deal.conflict.primary"),
    EMAIL("email"),
    EMAIL_ME("email_me"),
    FINISH_SIGNING_IN("finish_signing_in"),
    FINISH_SIGNING_UP("finish_signing_up"),
    JOIN_NOW_NO_DOT("join_now_no_dot"),
    JOIN_TODAY_AND_START_EARNING("join_today_and_start_earning"),
    RESEND_CODE("resend_code"),
    RESEND_VERIFICATION_CODE("resend_verification_code"),
    SEND_CODE_TO_SIGN_IN("send_code_to_sign_in"),
    ENTER_OTC_DESCRIPTION("enter_otc_description"),
    SIGN_IN_WITH_ONE_TIME_CODE("sign_in_with_one_time_code"),
    SIGN_IN_WITHOUT_A_PASSWORD("sign_in_without_a_password"),
    SIGN_UP("sign_up"),
    SIGNUP_FORM_ALT_TEXT("signup_form_alt_text"),
    TEXT_ME("text_me"),
    /**
     * This key mixes underscores with a single hyphen before "error_message". A lookup must use
     * that exact spelling to resolve to this constant.
     */
    UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE("unknown_please_try_again-error_message"),
    EMAIL_SENT_TO("email_sent_to"),
    CODE_SENT_TO_PHONE("code_sent_to_phone"),
    RESEND_AVAILABLE_IN("resend_available_in"),
    YOUR_CODE_ASTERISK("your_code_asterisk"),
    OK("ok"),
    CODE_SENT_TO("code_sent_to"),
    OR("or"),
    ATTENTION("attention"),
    CLOSE("close"),
    CONFIRM_YOUR_EMAIL("confirm_your_email"),
    CONFIRM_EMAIL_INSTRUCTIONS("confirm_email_instructions"),
    EMAIL_HAS_BEEN_SENT_MESSAGE("email_has_been_sent_message"),
    RESET_PASSWORD_EMAIL_SENT_MESSAGE("reset_password_email_sent_message"),
    SEND_EMAIL("send_email"),
    RESET_PASSWORD("reset_password"),
    PASSWORD_UPDATED("password_updated"),
    PASSWORD_SUCCESSFULLY_UPDATED("password_successfully_updated"),
    CREATE_NEW_PASSWORD("create_new_password"),
    CREATE_NEW_PASSWORD_FOR_ACCOUNT("create_new_password_for_account"),
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    LOYALTY_DEALS_ALREADY_IN_CART_PRIMARY("loyalty.deals.already.in.cart.primary"),
    YES_I_WOULD_LIKE_TO_RECEIVE_EMAILS("yes_i_would_like_to_receive_emails"),
    VERIFY_ACCOUNT_MODAL_DESCRIPTION("verify_account_modal_description"),
    PASSWORD_8_TO_40_CHAR_ASTERISK("password_8_to_40_char_asterisk"),
    /**
     * The constant name and its key differ. fromKey("claim_loyalty_title") returns WELCOME, and
     * fromKey("welcome") returns null unless some other entry uses that string.
     */
    WELCOME("claim_loyalty_title"),
    VIEW_TRACKER("view_tracker"),
    LEARN_MORE("learn_more"),
    THANKS_FOR_JOINING("thanks_for_joining"),
    CLAIM_LOYALTY_ENROLL("claim_loyalty_enroll"),
    BY_ENROLLING_YOU_AGREE_TO_COMPLY_WITH("by_enrolling_you_agree_to_comply_with"),
    SIGN_IN_WITH_ONE_TIME_CODE_DISCLAIMER("sign_in_with_one_time_code_disclaimer"),
    CANCEL("cancel"),
    SIGN_IN("sign_in"),
    SIGN_IN_SIGN_UP("sign_in_sign_up"),
    FORGOT_PASSWORD("forgot_password"),
    PASSWORD_REQUIRED("password_required"),
    /**
     * This shares its key string with PLEASE_ENTER_AT_LEAST further down. Both constants still
     * report the same key, but the reverse lookup can return only one of them.
     */
    PASSWORD_LENGTH_MESSAGE("please_enter_at_least_x_character"),
    FIRST_NAME_REQUIRED("first_name_required"),
    LAST_NAME_REQUIRED("last_name_required"),
    DOMINOS_REWARDS("dominos_rewards"),
    NEW_PASSWORD("new_password"),
    PASSWORD_ASTERISK("password_asterisk"),
    NEW_PASSWORD_ASTERISK("new_password_asterisk"),
    DONE("done"),
    OF_DOMINOS_REWARDS_AS_WELL_AS_OUR_GENERAL("of_dominos_rewards_as_well_as_our_general"),
    AND_THAT_YOU_ARE_AT_LEAST_13_YEARS_OLD("and_that_you_are_at_least_13_years_old"),
    SIGN_OUT("sign_out"),
    SIGNING_IN("signing_in"),
    PLEASE_ENTER_A_VALID_PASSCODE("please_enter_a_valid_passcode"),
    DENY_BUTTON_LABEL("deny_button_label"),
    SIGN_IN_UPPERCASE("sign_in_uppercase"),
    EARN_FREE_DOMINOS_EVERY_2_ORDERS("earn_free_dominos_every_2_orders"),
    CONTACT_INFORMATION("contact_information"),
    PERSONAL_INFORMATION("personal_information"),
    UNSAVED_CHANGES("unsaved_changes"),
    UNSAVED_CHANGES_MESSAGE("unsaved_changes_do_you_want_to_leave_this_page"),
    KEEP_EDITING("keep_editing"),
    BAD_REQUEST_ERROR("bad_request_error"),
    TERMS_OF_USE("terms_of_use"),
    SAVE_CHANGES("save_changes"),
    SAVING_CHANGES("saving_changes"),
    SIGN_IN_NO_THANKS("signin_no_thanks"),
    FASTER_CHECKOUT("faster_checkout"),
    EASY_STORE_SEARCH("easy_store_search"),
    EARN_FREE_DOMINOS("earn_free_dominos"),
    BROWSE_MENU_DEALS("browse_menu_deals"),
    SIGN_IN_CTA("sign_in_cta"),
    SAVE_DETAILS("save_details"),
    DONT_HAVE_AN_ACCOUNT("dont_have_an_account"),
    ALL_FIELDS_MARKED_REQUIRED("all_fields_marked_required"),
    GET_A_VERIFICATION_CODE("get_a_verification_code"),
    OF_PIECE_OF_THE_PIE_REWARDS_AS_WELL_AS_OUR_GENERAL("of_piece_of_the_pie_rewards_as_well_as_our_general"),
    SENDING_TEXT("sending_text"),
    SENDING_EMAIL("sending_email"),
    PROFILE("profile"),
    MORE("more"),
    FORGOT_YOUR_PASSWORD("forgot_your_password"),
    DONT_HAVE_AN_ACCOUNT_YET("dont_have_account_yet"),
    DELETE_MY_ACCOUNT("delete_my_account"),
    DELETE_ACCOUNT_CONFIRMATION_TITLE("delete_account_confirmation_title"),
    PLEASE_TYPE_PASSWORD_TO_CONFIRM("please_type_password_to_confirm"),
    UPDATES_SAVED("updates_to_your_profile_have_been_saved"),
    BACK("back"),
    INVALID_CHARACTER_ENTERED("invalid_character_was_entered"),
    PHONE_REQUIRED("phone_required"),
    INVALID_PHONE_NUMBER("invalid_phone_number"),
    EMAIL_PREFERENCES("email_preferences"),
    YES_I_WOULD_LIKE_TO_RECEIVE_MARKETING_EMAILS("yes_i_would_like_to_receive_marketing_emails"),
    NO_I_DO_NOT_WISH_TO_RECEIVE_MARKETING_EMAILS("no_i_do_not_wish_to_receive_marketing_emails"),
    PLEASE_SELECT_AN_EMAIL_OPTION("please_select_an_email_option"),
    ASTERISK_DISCLAIMER("asterisk_disclaimer"),
    PHONE_INVALID("phone_invalid"),
    EMAIL_INVALID("email_invalid"),
    EMAIL_REQUIRED("email_required"),
    ENTER_SAME_VALUE("enter_same_value"),
    /**
     * associateBy keeps the last entry for a repeated key. Because this line comes after
     * PASSWORD_LENGTH_MESSAGE, fromKey("please_enter_at_least_x_character") returns
     * PLEASE_ENTER_AT_LEAST, and reordering the two lines would flip that result.
     */
    PLEASE_ENTER_AT_LEAST("please_enter_at_least_x_character"),
    PASSWORD_MUST_CONTAIN("password_must_contain"),
    MIXTURE_UPPERCASE_LOWERCASE("mixture_uppercase_lowercase"),
    COMBINATION_NUMBERS_LETTERS("combination_numbers_letters"),
    AT_LEAST_ONE_SPECIAL_CHARACTER("at_least_one_special_character"),
    PASSWORD_CONFIRMATION_VALUE("password_confirmation_value"),
    PASSWORD_LENGTH_INVALID("password_length_invalid"),
    PHONE_NUMBER_REQUIRED("phone_number_required"),
    YES_I_WANT_TO_RECEIVE_EMAIL_OFFERS("yes_i_want_to_receive_email_offers"),
    /**
     * The key is stored with a capital E and an asterisk. The map lookup is case-sensitive, so
     * fromKey("email*") returns null while fromKey("Email*") returns EMAIL_ASTERISK.
     */
    EMAIL_ASTERISK("Email*"),
    REENTER_PASSWORD_ASTERISK("reenter_password_asterisk"),
    FIRST_NAME_ASTERISK("first_name_asterisk"),
    LAST_NAME_ASTERISK("last_name_asterisk"),
    PHONE_NUMBER_ASTERISK("phone_number_asterisk"),
    INCORRECT_PASSWORD("incorrect_password"),
    SIGN_MAX_ATTEMPT_ERROR_MESSAGE("sign_max_attempt_error_message"),
    CONTINUE_TO_TRACKER("continue_to_tracker"),
    PERSONAL_INFO("personal_info"),
    DISCARD_CHANGES("discard_changes"),
    NOTIFICATIONS("notifications"),
    DEVICE_SETTINGS("device_settings"),
    SPECIAL_OFFERS_AND_DEALS("special_offers_and_deals"),
    PIZZA_TRACKER_TITLE("pizza_tracker_title"),
    PIZZA_TRACKER_DESCRIPTION("pizza_tracker_description"),
    NOTIFICATIONS_OFF_DESCRIPTION("notifications_off_description"),
    MANAGE_DELIVERY_AND_PROMOTIONAL_NOTIFICATION("manage_delivery_and_promotional_notification"),
    RECEIVE_UPDATES_GREAT_DEALS_YOU_WONT_MISS("receive_updates_great_deals_you_wont_miss"),
    ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED("all_fields_marked_with_asterisk_are_required"),
    EDIT_DOMINOS_PROFILE("edit_dominos_profile"),
    CHANGE_EMAIL_DISCLAIMER("any_changes_to_email_address_require_confirmation_within_24_hours"),

    /**
     * The semicolon ends the entry list, which Kotlin requires before an enum body declares
     * members such as the companion object. It also lets the last entry keep its trailing comma.
     */
    ;

    companion object {
        /**
         * by lazy defers building the map until the first fromKey call and, with the default
         * synchronized mode, builds it once even under concurrent first access. entries lists
         * constants in declaration order, which decides which constant wins for a duplicated key.
         */
        private val keyMap: Map<String, DOMCMSEnumKeys> by lazy { entries.associateBy { it.key } }
        /**
         * Returns null for any string that is not exactly some entry's key, including an empty
         * string or a key in different case. Callers must handle that null.
         */
        fun fromKey(key: String): DOMCMSEnumKeys? = keyMap[key]
    }
}
