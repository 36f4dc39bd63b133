/*
 * Builds the text content of one dialog for a given alert type: a title, a message, up to three
 * button labels and a scrollable flag, packed into an AlertInfo. The two shorter createAlertInfo
 * overloads only fill in null for the data they lack and forward to the four-argument version.
 * That version starts from a default title, the caller's second data value as the message and a
 * single OK tertiary label, and then lets one switch case overwrite any of those from string
 * resources. Most lookups go through the two private getString helpers, and every lookup needs the
 * caller's Context. The class keeps no state between calls.
 */
package com.bralenor.utils;

import android.content.Context;

import com.bralenor.R;
import com.bralenor.model.AlertInfo;

/**
 * Holds only static methods, so each call builds a new AlertInfo from nothing but the alert type,
 * the data strings and the resources reachable through the Context.
 */
public final class AlertHelper {

    /**
     * Shortcut for alerts that need no caller data. Both data values become null, so the message
     * starts as null, and any case that formats data2 into a resource passes null as that
     * argument.
     */
    public static AlertInfo createAlertInfo(AlertType alertType, Context context) {
        return createAlertInfo(alertType, null, context);
    }

    /**
     * The single value is forwarded as data2, not data1, because data2 is the default message and
     * the format argument in most cases. Only COUPON_WRONG_SERVICE_METHOD reads data1, which is
     * always null on this path. For example, createAlertInfo(TOO_MANY_ITEMS, "5", context) formats
     * "5" into alert_too_many_items.
     */
    public static AlertInfo createAlertInfo(AlertType alertType, String data, Context context) {
        return createAlertInfo(alertType, null, data, context);
    }

    /**
     * Resolves the alert in three stages: defaults, one switch case that overwrites some fields,
     * then construction with the scrollable flag applied afterwards. A field that a case leaves
     * alone keeps its default, so a case that only sets the message still shows the default title
     * and the OK tertiary label. The Context is used before the switch, so it must not be null,
     * and a null alertType makes the enum switch throw NullPointerException.
     */
    public static AlertInfo createAlertInfo(AlertType alertType, String data1, String data2, Context context) {
        // Starts as null but is always overwritten by the default-title lookup before the switch
        // runs.
        String title = null;
        // the second data value is used as the message unless a case replaces or clears it
        String message = data2;
        // The primary and secondary labels default to empty strings rather than null. Cases with a
        // two-button layout fill them, and every other case passes the empty strings through to
        // AlertInfo unchanged.
        String buttontextPrimary = "";
        String buttontextSecondary = "";
        // Given the OK label just below. A case sets it to null when the alert uses the primary
        // and secondary labels instead, or replaces it with another single-button label.
        String buttontextTertiary = null;

        // Only a few cases set this to true, for example COUPON_IS_REMOVED, CVV_HELP_DIALOG and
        // GIFT_CARD_AMOUNT_HIGH. Every other alert type is built with it false.
        boolean scrollable = false;

        // default title
        title = getString(R.string.alert_default_title, context);
        // Gives every alert one OK label unless its case changes it. A case that only sets the
        // message, such as NETWORK_ERROR, ends up with the alert_default_title title, its own
        // message, empty primary and secondary labels, and this OK label.
        buttontextTertiary = getString(R.string.alert_ok, context);

        // Each case reassigns only the fields it needs, and grouped case labels share one body.
        // Alert types with no case of their own reach default, which drops the caller's data2
        // message.
        switch (alertType) {

        // Replaces both the title and the message with fixed resources and keeps OK as the only
        // label.
        case NO_NETWORK:
            title = getString(R.string.alert_no_network_title, context);
            message = getString(R.string.alert_no_network, context);
            break;
        // Two-button confirmation. The yes and no labels go into primary and secondary, and the OK
        // tertiary is cleared so that only those two remain. Many removal prompts below follow the
        // same pattern.
        case SIGN_OUT_ALERT:
            title = getString(R.string.alert_sign_out_title, context);
            message = getString(R.string.alert_sign_out_message, context);
            buttontextPrimary = getString(R.string.alert_remove_yes, context);
            buttontextSecondary = getString(R.string.alert_remove_no, context);
            buttontextTertiary = null;
            break;
        // Continue and cancel pair with the tertiary cleared. The two label assignments are
        // independent, so their order has no effect.
        case DISCARD_CHANGES:
            title = getString(R.string.discard_changes_title, context);
            message = getString(R.string.discard_changes_message, context);
            buttontextSecondary = getString(R.string.cancel_caps, context);
            buttontextPrimary = getString(R.string.cap_continue_button_text, context);
            buttontextTertiary = null;
            break;
        // The caller's data2 is substituted into the confirmation text as its single format
        // argument rather than shown as is.
        case LOYALTY_OPT_OUT_CONFIRMATION:
            title = getString(R.string.alert_rewards_opt_out_title, context);
            message = getString(R.string.alert_rewards_opt_out_confirmation, data2, context);
            buttontextPrimary = getString(R.string.alert_rewards_opt_out_yes, context);
            buttontextSecondary = getString(R.string.cancel, context);
            buttontextTertiary = null;
            break;
        // The question is carried entirely by the title. The message is set to null so that any
        // data2 the caller passed is not shown.
        case DELETE_CONFIRMATION_COUPON:
            title = getString(R.string.alert_remove_coupon_confirmation, context);
            message = null;
            buttontextPrimary = getString(R.string.alert_remove_yes, context);
            buttontextSecondary = getString(R.string.alert_remove_no, context);
            buttontextTertiary = null;
            break;
        // Two alert types share this body, so both produce identical AlertInfo contents: a removal
        // title, no message and the yes and no labels.
        case DELETE_CONFIRMATION_ITEM_FROM_ORDER:
        case DELETE_CONFIRMATION_PRODUCT_COUPON_WIZARD:
            title = getString(R.string.alert_remove_item_confirmation, context);
            message = null;
            buttontextPrimary = getString(R.string.alert_remove_yes, context);
            buttontextSecondary = getString(R.string.alert_remove_no, context);
            buttontextTertiary = null;
            break;
        // Keeps the empty primary and secondary defaults and swaps only the tertiary text, so this
        // stays a single-label alert with its own wording.
        case COUPON_ADDED:
            title = getString(R.string.alert_coupon_added_title, context);
            message = getString(R.string.alert_coupon_added_message, context);
            buttontextTertiary = getString(R.string.alert_coupon_added_continue, context);
            break;
        // No title is assigned here, so the alert keeps alert_default_title from before the switch
        // while offering a sign-in label and a guest label.
        case ANONYMOUS_CASH_CHECKOUT:
            message = getString(R.string.alert_anonymous_cash_checkout, context);
            buttontextPrimary = getString(R.string.alert_anonymous_cash_sign_in, context);
            buttontextSecondary = getString(R.string.alert_continue_as_guest, context);
            buttontextTertiary = null;
            break;
        // Like APP_FEEDBACK_REQUEST, this fills all three labels: cancel as secondary, call store
        // as primary and try again as tertiary.
        case CHECKOUT_FAIL_ALERT:
            title = getString(R.string.alert_checkout_failed_title, context);
            message = getString(R.string.alert_checkout_failed, context);
            buttontextSecondary = getString(R.string.cancel, context);
            buttontextPrimary = getString(R.string.call_store, context);
            buttontextTertiary = getString(R.string.alert_try_again, context);
            break;
        // Pairs the generic alert_default_title with a fixed removal message and the yes and no
        // labels.
        case GIFT_CARD_REMOVE:
            title = getString(R.string.alert_default_title, context);
            message = getString(R.string.alert_gift_card_remove, context);
            buttontextPrimary = getString(R.string.alert_remove_yes, context);
            buttontextSecondary = getString(R.string.alert_remove_no, context);
            buttontextTertiary = null;
            break;
        // Like DELETE_CONFIRMATION_COUPON, the prompt lives in the title and the message is
        // cleared.
        case REMOVE_SAVED_PAYMENT:
            title = getString(R.string.card_remove_saved_payment, context);
            message = null;
            buttontextPrimary = getString(R.string.alert_remove_yes, context);
            buttontextSecondary = getString(R.string.alert_remove_no, context);
            buttontextTertiary = null;
            break;
        // Same shape as REMOVE_SAVED_PAYMENT, with only the title resource differing.
        case REMOVE_SAVED_ADDRESS:
            title = getString(R.string.alert_remove_address_confirmation, context);
            message = null;
            buttontextPrimary = getString(R.string.alert_remove_yes, context);
            buttontextSecondary = getString(R.string.alert_remove_no, context);
            buttontextTertiary = null;
            break;
        // Settings and not-now pair with the tertiary cleared, under a fixed title and message.
        case ENABLE_LOCATION:
            title = getString(R.string.alert_enable_location_title, context);
            message = getString(R.string.alert_enable_location, context);
            buttontextPrimary = getString(R.string.alert_settings, context);
            buttontextSecondary = getString(R.string.alert_not_now, context);
            buttontextTertiary = null;
            break;
        // No message is set, so the text shown is whatever the caller passed as data2, which is
        // null through the shorter overloads. The labels reuse the alert_paypal_gift_card_remove
        // and alert_paypal_gift_card_ok resources as they stand.
        case PERMISSION_REQUIRED:
            title = getString(R.string.alert_permission_required_title, context);
            buttontextPrimary = getString(R.string.alert_paypal_gift_card_remove, context);
            buttontextSecondary = getString(R.string.alert_paypal_gift_card_ok, context);
            buttontextTertiary = null;
            break;
        // Like PERMISSION_REQUIRED, the message comes from data2; only the primary label differs,
        // using alert_go_to_settings.
        case NO_PERMISSION_GRANTED:
            title = getString(R.string.alert_permission_required_title, context);
            buttontextPrimary = getString(R.string.alert_go_to_settings, context);
            buttontextSecondary = getString(R.string.alert_paypal_gift_card_ok, context);
            buttontextTertiary = null;
            break;
        // Retry and close pair offered with a fixed location error message under the default
        // title.
        case LOCATION_ERROR:
            title = getString(R.string.alert_default_title, context);
            message = getString(R.string.alert_location_error, context);
            buttontextPrimary = getString(R.string.alert_retry, context);
            buttontextSecondary = getString(R.string.close, context);
            buttontextTertiary = null;
            break;
        // Settings and no-thanks pair with a fixed title and message.
        case DCD_LOCATION_PERMISSION_REQUIRED:
            title = getString(R.string.alert_carside_location_permission_title, context);
            message = getString(R.string.alert_carside_location_permission, context);
            buttontextPrimary = getString(R.string.app_settings, context);
            buttontextSecondary = getString(R.string.alert_no_thanks, context);
            buttontextTertiary = null;
            break;
        // Fills all three labels: rate as primary, no thanks as secondary and remind as tertiary.
        case APP_FEEDBACK_REQUEST:
            title = getString(R.string.app_feedback_request_title, context);
            message = getString(R.string.app_feedback_request_message, context);
            buttontextPrimary = getString(R.string.app_feedback_request_rate, context);
            buttontextSecondary = getString(R.string.alert_no_thanks, context);
            buttontextTertiary = getString(R.string.app_feedback_request_remind, context);
            break;
        // The title and the call-store and close labels are fixed, but the message is the caller's
        // data2.
        case APP_ORDER_UNAVAILABLE:
            title = getString(R.string.alert_online_ordering_unavailable_title, context);
            buttontextPrimary = getString(R.string.alert_call_the_store, context);
            buttontextSecondary = getString(R.string.close, context);
            buttontextTertiary = null;
            break;
        // The title and the two labels are fixed, while the body text comes entirely from the
        // caller's data2.
        case APP_UPGRADE_RECOMMENDED:
            title = getString(R.string.alert_update_available_title, context);
            buttontextPrimary = getString(R.string.alert_app_upgrade, context);
            buttontextSecondary = getString(R.string.alert_no_thanks, context);
            buttontextTertiary = null;
            break;
        // Alerts like this one keep the default title, the OK label and the empty primary and
        // secondary labels, and differ only in their message resource.
        case RIGHT_SIDE_LEFT_SIDE_NOT_VOICE_SUPPORTED:
            message = getString(R.string.alert_voice_side_toppings_unsupported, context);
            break;
        case ADDRESS_MISSING_STREET_NUMBER:
            message = getString(R.string.address_missing_street_number, context);
            break;
        // data2 is formatted into alert_address_duplicate. DUPLICATE_ADDRESS_SAVE_ERROR uses the
        // same resource and argument but also sets alert_address_save_error as its title.
        case ADDRESS_SAVE_TO_PROFILE_DUPLICATE:
            message = getString(R.string.alert_address_duplicate, data2, context);
            break;
        case ADDRESS_SAVE_TO_PROFILE_ERROR:
            message = getString(R.string.alert_address_save_error, context);
            break;
        case STORE_NOT_ALLOWED_FOR_DELIVERY:
            title = getString(R.string.alert_store_no_delivery_title, context);
            message = getString(R.string.alert_store_no_delivery, context);
            break;
        // Sets the primary and tertiary labels but keeps the empty secondary default, under the
        // default title.
        case PAYPAL_GIFTCARD:
            message = getString(R.string.alert_paypal_gift_card, context);
            buttontextTertiary = getString(R.string.alert_paypal_gift_card_ok, context);
            buttontextPrimary = getString(R.string.alert_paypal_gift_card_remove, context);
            break;
        case PAYPAL_ERROR:
            message = getString(R.string.alert_paypal_error, context);
            break;
        // Neither assignment reads the other, so setting the message before the title makes no
        // difference.
        case BREAD_BOWL_UNAVAILABLE:
            message = getString(R.string.bread_bowl_unavailable_message, context);
            title = getString(R.string.alert_please_note_title, context);
            break;
        // Both offline types share a title, a message with data2 formatted in, call store as
        // tertiary and OK as primary. The secondary label stays the empty default.
        case STORE_CARRYOUT_OFFLINE:
        case STORE_DELIVERY_OFFLINE:
            title = getString(R.string.alert_store_unavailable_title, context);
            message = getString(R.string.alert_store_offline, data2, context);
            buttontextTertiary = getString(R.string.call_store, context);
            buttontextPrimary = getString(R.string.alert_ok, context);
            break;
        case GPS_OPT_IN_SMS_TERMS:
            title = getString(R.string.alert_sms_terms_title, context);
            message = getString(R.string.alert_sms_terms, context);
            buttontextTertiary = getString(R.string.alert_ok, context);
            break;
        // Confirm-or-change prompt whose message embeds data2 as its format argument. The tertiary
        // is cleared so that only the two labels remain.
        case HOTSPOT_MOBILE_PHONE_NUMBER:
            title = getString(R.string.alert_phone_number_title, context);
            message = getString(R.string.alert_hotspot_phone_number, data2, context);
            buttontextPrimary = getString(R.string.alert_phone_number_confirm, context);
            buttontextSecondary = getString(R.string.alert_phone_number_change, context);
            buttontextTertiary = null;
            break;
        // Same layout as HOTSPOT_MOBILE_PHONE_NUMBER; only the message resource differs, and data2
        // is again its format argument.
        case DTM_MOBILE_PHONE_NUMBER:
            title = getString(R.string.alert_phone_number_title, context);
            message = getString(R.string.alert_deliver_to_me_phone_number, data2, context);
            buttontextPrimary = getString(R.string.alert_phone_number_confirm, context);
            buttontextSecondary = getString(R.string.alert_phone_number_change, context);
            buttontextTertiary = null;
            break;
        // The topping-limit variants below each pick their own message resource. Only some of them
        // assign a title; the rest fall back to alert_default_title.
        case TOO_MANY_TOPPINGS:
            title = getString(R.string.alert_too_many_toppings_title, context);
            message = getString(R.string.alert_too_many_toppings, context);
            break;
        // Like APP_UPGRADE_RECOMMENDED, the message is the caller's data2, but the secondary label
        // is alert_app_upgrade_exit in place of alert_no_thanks.
        case APP_FORCE_UPGRADE:
            title = getString(R.string.alert_update_required_title, context);
            buttontextPrimary = getString(R.string.alert_app_upgrade, context);
            buttontextSecondary = getString(R.string.alert_app_upgrade_exit, context);
            buttontextTertiary = null;
            break;
        // Only the title is fixed. The message stays the caller's data2, with an OK tertiary
        // label.
        case CONFIRM_EMAIL_UPDATE:
            title = getString(R.string.alert_confirm_email_update_title, context);
            buttontextTertiary = getString(R.string.alert_ok, context);
            break;
        case ADDRESS_UPDATED:
            title = getString(R.string.address_updated_title, context);
            message = getString(R.string.address_updated_message, context);
            break;
        case EXPIRED_CAPTCHA:
            message = getString(R.string.alert_captcha_expired, context);
            break;
        case SERVER_CONNECTION_ERROR:
            title = getString(R.string.app_unavailable, context);
            message = getString(R.string.alert_server_connection_error, context);
            break;
        // Replaces the OK text with a retry label but keeps a single-label layout under the
        // default title.
        case SERVER_CONNECTION_ERROR_TIMEOUT:
            message = getString(R.string.alert_server_connection_timeout, context);
            buttontextTertiary = getString(R.string.alert_retry, context);
            break;
        case INVALID_CREDENTIALS:
            message = getString(R.string.alert_invalid_credentials, context);
            break;
        // Same pair of labels as NO_PERMISSION_GRANTED, but with its own title and message, so
        // data2 is not used.
        case HOTSPOT_LOCATION_PERMISSION:
            title = getString(R.string.alert_hotspot_location_permission_title, context);
            message = getString(R.string.alert_hotspot_location_permission, context);
            buttontextPrimary = getString(R.string.alert_go_to_settings, context);
            buttontextSecondary = getString(R.string.alert_paypal_gift_card_ok, context);
            buttontextTertiary = null;
            break;
        case TOO_MANY_TOPPINGS_PASTA:
            message = getString(R.string.alert_too_many_toppings_pasta, context);
            break;
        case TOO_MANY_TOPPINGS_WHOLE:
            title = getString(R.string.alert_too_many_toppings_title, context);
            message = getString(R.string.alert_too_many_toppings_whole, context);
            break;
        case TOO_MANY_TOPPINGS_PAN_PIZZA:
            title = getString(R.string.alert_too_many_toppings_pan_title, context);
            message = getString(R.string.alert_too_many_toppings_pan, context);
            break;
        // data2 is the single format argument of alert_too_many_items.
        case TOO_MANY_ITEMS:
            message = getString(R.string.alert_too_many_items, data2, context);
            break;
        case TOO_MANY_TOPPINGS_SAUCE:
            message = getString(R.string.alert_too_many_sauces, context);
            break;
        case TOO_MANY_TOPPINGS_SAND:
            message = getString(R.string.alert_too_many_toppings_sandwich, context);
            break;
        case TOO_MANY_TOPPINGS_SAND_SLICE:
            message = getString(R.string.alert_too_many_toppings_sandwich_slice, context);
            break;
        case TOO_MANY_SAUCES_SAND_SLICE:
            message = getString(R.string.alert_too_many_sauces_sandwich_slice, context);
            break;
        case TOO_MANY_DIPPING_CUPS:
            title = getString(R.string.alert_too_many_dipping_cups_title, context);
            message = getString(R.string.alert_too_many_dipping_cups, context);
            break;

        case ORDER_NOT_FOUND:
            title = getString(R.string.order_not_found_title, context);
            message = getString(R.string.order_not_found_message, context);
            break;
        case COUPON_NOT_VALID:
            title = getString(R.string.alert_coupon_not_valid_title, context);
            message = getString(R.string.alert_coupon_not_valid, context);
            break;
        // data2 is passed as a format argument to alert_below_minimum_order_amount_start, whereas
        // BELOW_MINIMUM_ORDER_AMOUNT below concatenates data2 with the same start resource
        // instead.
        case COUPON_BELOW_MINIMUM_ORDER_AMOUNT:
            title = getString(R.string.alert_below_minimum_order_amount_title, context);
            message = getString(R.string.alert_below_minimum_order_amount_start, data2, context);
            break;
        case BELOW_MINIMUM_ORDER_AMOUNT:
            title = getString(R.string.alert_below_minimum_order_amount_title, context);
            // Builds the message by plain concatenation: the start text, then data2, a space, then
            // the end text. With data2 = "$10.00", the result is start + "$10.00" + " " + end. A
            // null data2 would appear as the text null, as Java string concatenation does.
            message = getString(R.string.alert_below_minimum_order_amount_start, context) + data2 + " " + getString(R.string.alert_below_minimum_order_amount_end, context);
            break;
        case COUPON_EXPIRED:
            title = getString(R.string.alert_coupon_expired_title, context);
            message = getString(R.string.alert_coupon_expired, context);
            break;
        // Replace-or-cancel choice with the tertiary cleared.
        case COUPON_EXCLUSIVITY_VIOLATION:
            title = getString(R.string.alert_coupon_conflict_title, context);
            message = getString(R.string.alert_coupon_exclusivity, context);
            buttontextPrimary = getString(R.string.alert_coupon_replace, context);
            buttontextSecondary = getString(R.string.cancel, context);
            buttontextTertiary = null;
            break;
        case COUPON_PROMO_USAGE_VIOLATION:
            title = getString(R.string.alert_promo_usage_title, context);
            message = getString(R.string.alert_promo_usage, context);
            break;
        case COUPON_NO_PRODUCTS:
            title = getString(R.string.alert_cart_empty_title, context);
            message = getString(R.string.cart_empty_add_item_msg, context);
            break;
        case COUPON_USAGE_VIOLATION:
            title = getString(R.string.alert_coupon_unavailable_title, context);
            message = getString(R.string.alert_coupon_usage_limit, context);
            break;
        // Shares alert_coupon_usage_limit with COUPON_USAGE_VIOLATION but uses the attention_caps
        // title.
        case COUPON_LIMIT_REACHED:
            title = getString(R.string.attention_caps, context);
            message = getString(R.string.alert_coupon_usage_limit, context);
            break;
        case COUPON_CANNOT_COMBINE:
            title = getString(R.string.alert_coupon_cannot_combine_title, context);
            message = getString(R.string.alert_coupon_cannot_combine, context);
            break;
        // Two coupon types share one title and message, so their alerts cannot be told apart by
        // content.
        case COUPON_NOT_AVAILABLE:
        case COUPON_TIME_NOT_VALID:
            title = getString(R.string.alert_coupon_not_available_title, context);
            message = getString(R.string.alert_coupon_not_available, context);
            break;
        // The only case that reads data1. data1 fills the title's format argument and both format
        // arguments of the message, while data2 goes into the tertiary label. The primary label
        // becomes alert_no_thanks and the secondary stays empty. A non-null data1 can reach this
        // case only through the four-argument overload.
        case COUPON_WRONG_SERVICE_METHOD:
            title = getString(R.string.alert_coupon_service_method_title, data1, context);
            // Calls Context.getString directly because the helper accepts only one format argument
            // and this message takes two, both given data1.
            message = context.getString(R.string.alert_coupon_wrong_service_method, data1, data1);
            buttontextPrimary = getString(R.string.alert_no_thanks, context);
            buttontextTertiary = getString(R.string.alert_change_order_type, data2, context);
            break;
        // Uses data2 for both the title argument and the message argument. The message again goes
        // through Context.getString directly, with one argument.
        case COUPON_INVALID_SERVICE_METHOD:
            title = getString(R.string.alert_coupon_service_method_title, data2, context);
            message = context.getString(R.string.alert_coupon_invalid_service_method, data2);
            buttontextTertiary = getString(R.string.alert_remove_coupon, context);
            break;
        case COUPON_INVALID_FOR_FUTURE_ORDER:
            title = getString(R.string.alert_coupon_not_available_title, context);
            message = getString(R.string.alert_coupon_invalid_for_future_order, context);
            break;

        // Two coupon types share the invalid-coupon title and message.
        case COUPON_CANNOT_BE_ADDED:
        case COUPON_INVALID:
            title = getString(R.string.alert_coupon_invalid_title, context);
            message = getString(R.string.alert_coupon_invalid, context);
            break;

        case COUPON_ERROR_UNKNOWN:
            title = getString(R.string.alert_coupon_error_title, context);
            message = getString(R.string.an_error_occurred, context);
            break;

        // Removal notices set the scrollable flag to true, as do BOTH_PRODUCT_COUPON_REMOVED and
        // PRODUCT_IS_REMOVED below.
        case COUPON_IS_REMOVED:
            title = getString(R.string.alert_coupon_removed_title, context);
            message = getString(R.string.alert_coupon_removed, context);
            scrollable = true;
            break;

        case CART_PRICING_FAILED:
            title = getString(R.string.alert_cart_pricing_failed_title, context);
            message = getString(R.string.alert_cart_pricing_failed, context);
            break;

        case BOTH_PRODUCT_COUPON_REMOVED:
            title = getString(R.string.alert_product_and_coupon_removed_title, context);
            message = getString(R.string.alert_product_and_coupon_removed, context);
            scrollable = true;
            break;

        // data2 is formatted into alert_product_removed. Through the two-argument overload it is
        // null, and null is passed on as the format argument.
        case PRODUCT_IS_REMOVED:
            title = getString(R.string.alert_product_removed_title, context);
            message = getString(R.string.alert_product_removed, data2, context);
            scrollable = true;
            break;

        case REORDER_PRODUCT_OR_COUPON_CHANGED:
            title = getString(R.string.alert_reorder_changed_title, context);
            message = getString(R.string.alert_reorder_changed, context);
            break;

        case STORE_NO_COUPONS:
            title = getString(R.string.alert_coupon_error_title, context);
            message = getString(R.string.alert_store_no_coupons, context);
            break;
        case PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION:
            title = getString(R.string.attention_caps, context);
            message = getString(R.string.alert_promo_code_not_assigned, context);
            break;
        case PROMO_CODE_INACTIVE_VIOLATION:
            title = getString(R.string.alert_coupon_not_available_title, context);
            message = getString(R.string.alert_promo_code_inactive, context);
            break;
        case COUPON_INELIGIBLE_FOR_APP_BOOST:
            title = getString(R.string.alert_coupon_unavailable_title, context);
            message = getString(R.string.alert_coupon_ineligible_for_app_boost, context);
            break;
        case PROMO_CODE_INVALIDATED_VIOLATION:
            title = getString(R.string.attention_caps, context);
            message = getString(R.string.alert_promo_code_invalidated, context);
            break;
        case CAMPAIGN_ONLY_COUPON_UNAVAILABLE_FOR_CUSTOMER:
            title = getString(R.string.alert_coupon_unavailable_title, context);
            message = getString(R.string.campaign_only_coupon_unavailable_for_customer_error, context);
            break;
        // Single-label alert whose tertiary text comes from a dedicated resource instead of OK.
        case NEW_ORDER_COUPON_ADDED:
            title = getString(R.string.cart_digital_wallet_new_order_dialog_title, context);
            message = getString(R.string.cart_digital_wallet_new_order_dialog_message, context);
            buttontextTertiary = getString(R.string.cart_digital_wallet_new_order_dialog_button_message, context);
            break;
        //Pay with Cash App
        case PAYMENT_NOT_VALID_CASHAPP_COUPON:
            // Continue and cancel pair with the tertiary cleared. NO_TOPPING_PRODUCT and
            // NO_TOPPING_SALAD below follow the same shape, with back in place of cancel.
            title = getString(R.string.alert_coupon_conflict_title, context);
            message = getString(R.string.cash_app_coupon_alert, context);
            buttontextPrimary = getString(R.string.cap_continue_button_text, context);
            buttontextSecondary = getString(R.string.cancel_caps, context);
            buttontextTertiary = null;
            break;
        //No topping products
        case NO_TOPPING_PRODUCT:
            title = getString(R.string.alert_no_topping_title, context);
            message = getString(R.string.alert_no_topping_product, context);
            buttontextPrimary = getString(R.string.cap_continue_button_text, context);
            buttontextSecondary = getString(R.string.back, context);
            buttontextTertiary = null;
            break;
        case NO_TOPPING_SALAD:
            title = getString(R.string.alert_no_topping_title, context);
            message = getString(R.string.alert_no_topping_salad, context);
            buttontextPrimary = getString(R.string.cap_continue_button_text, context);
            buttontextSecondary = getString(R.string.back, context);
            buttontextTertiary = null;
            break;
        // Both loyalty-member cases share the attention_lower title and the cancel_caps secondary
        // label. This one offers alert_rewards_join_now and the next one alert_sign_in.
        case LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER:
            title = getString(R.string.attention_lower, context);
            message = getString(R.string.alert_rewards_coupon_join, context);
            buttontextPrimary = getString(R.string.alert_rewards_join_now, context);
            buttontextSecondary = getString(R.string.cancel_caps, context);
            buttontextTertiary = null;
            break;
        case LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER_NOT_AUTHENTICATED:
            title = getString(R.string.attention_lower, context);
            message = getString(R.string.alert_rewards_coupon_sign_in, context);
            buttontextPrimary = getString(R.string.alert_sign_in, context);
            buttontextSecondary = getString(R.string.cancel_caps, context);
            buttontextTertiary = null;
            break;

        case FUTURE_ORDERING_UNAVAILABLE:
            message = getString(R.string.alert_future_ordering_unavailable, context);
            break;
        // Single-label alert whose tertiary text becomes alert_zero_dollar_continue.
        case ZERO_DOLLAR_PAYMENT_NOT_REQUIRED:
            title = getString(R.string.alert_zero_dollar_payment_title, context);
            message = getString(R.string.alert_zero_dollar_payment, context);
            buttontextTertiary = getString(R.string.alert_zero_dollar_continue, context);
            break;
        // A fixed title and message, with the scrollable flag set.
        case ORDER_TIMING_VIEW_RESTRICTION:
            title = getString(R.string.alert_order_timing_restrictions_title, context);
            message = getString(R.string.alert_order_timing_restrictions, context);
            scrollable = true;
            break;

        case ORDER_GENERIC_CREDIT_CARD_ERROR:
            message = getString(R.string.alert_order_credit_card_error, context);
            break;

        // Both the title and the message are fixed, so no caller data is shown.
        case RESET_PASSWORD_SUCCESS:
            title = getString(R.string.forgot_password, context);
            message = getString(R.string.an_email_has_been_sent_to_you_follow_the_instructions_to_change_your_password_, context);
            break;

        case NEW_PASSWORD_REQUIRED:
            title = getString(R.string.alert_password_changed_title, context);
            message = getString(R.string.alert_password_changed, context);
            break;

        //region Cash App
        case CASH_APP_DECLINED:
            message = getString(R.string.alert_cash_app_declined, context);
            break;
        case CASH_APP_ERROR:
            message = getString(R.string.alert_cash_app_error, context);
            break;
        //endregion

        case ADDRESS_FORM_ERROR_MESSAGE:
        case MISSING_PASSWORD_FIELDS:
        case MISSING_LOGIN_FIELDS:
        case MISSING_REGISTRATION_FIELDS:
        case MISSING_CHECKOUT_FIELDS:
        case MISSING_CREDIT_CARD_FIELD:
            // The six grouped types only reassign the default title they already had. Their
            // message remains the caller's data2, so the caller supplies the text.
            title = getString(R.string.alert_default_title, context);
            break;

        // The title alone carries the text. The message is set to null so any data2 is dropped, as
        // INVALID_EMAIL also does.
        case INVALID_PASSWORD:
            title = getString(R.string.alert_invalid_password, context);
            message = null;
            break;

        case REPEATED_PASSWORD:
            message = getString(R.string.alert_repeated_password, context);
            break;

        case EXPIRATION_DATE_INVALID:
            message = getString(R.string.expiration_date_not_valid_, context);
            break;

        case GIFT_CARD_MORE_THAN_ORDER:
            message = getString(R.string.alert_gift_card_more_than_order, context);
            break;

        case GIFT_CARD_MORE_BALANCE:
            message = getString(R.string.alert_gift_card_more_than_balance, context);
            break;

        case GIFT_CARD_DUPLICATE:
            message = getString(R.string.alert_gift_card_duplicate, context);
            break;

        case GIFT_CARD_ERROR:
            message = getString(R.string.alert_gift_card_error, context);
            break;

        case GIFT_CARD_NUMBER_ERROR:
            message = getString(R.string.alert_gift_card_number_error, context);
            break;

        case GIFT_CARD_AMOUNT_LOW:
            message = getString(R.string.alert_gift_card_amount_low, context);
            break;

        // The amount-high and disabled gift card messages set the scrollable flag; the other gift
        // card cases leave it false.
        case GIFT_CARD_AMOUNT_HIGH:
            message = getString(R.string.alert_gift_card_amount_high, context);
            scrollable = true;
            break;

        case GIFT_CARD_DISABLED:
            message = getString(R.string.alert_gift_card_disabled, context);
            scrollable = true;
            break;

        case GIFT_CARD_NO_BALANCE:
            message = getString(R.string.alert_gift_card_no_balance, context);
            break;

        case WRONG_PASSWORD:
            title = getString(R.string.alert_wrong_password_title, context);
            message = getString(R.string.check_password, context);
            break;

        case INVALID_EMAIL:
            title = getString(R.string.alert_invalid_email, context);
            message = null;
            break;

        case SIGN_IN_FAILURE:
            title = getString(R.string.alert_sign_in_failure_title, context);
            message = getString(R.string.alert_sign_in_failure, context);
            break;

        // Shares the sign-in failure title with SIGN_IN_FAILURE but uses account_locked_msg as the
        // message.
        case ACCOUNT_LOCKED:
            title = getString(R.string.alert_sign_in_failure_title, context);
            message = getString(R.string.account_locked_msg, context);
            break;

        // Help dialogs such as this one and EASY_ORDER_HELP set the scrollable flag.
        case CREATE_PIZZA_PROFILE_HELP:
            title = getString(R.string.alert_pizza_profile_help_title, context);
            message = getString(R.string.alert_pizza_profile_help, context);
            scrollable = true;
            break;

        case EASY_ORDER_HELP:
            title = getString(R.string.easy_order_help_dialog_title, context);
            message = getString(R.string.easy_order_help_dialog_message, context);
            scrollable = true;
            break;

        // Same title and message pair as COUPON_NO_PRODUCTS.
        case CART_EMPTY:
            title = getString(R.string.alert_cart_empty_title, context);
            message = getString(R.string.cart_empty_add_item_msg, context);
            break;

        case NETWORK_ERROR:
            message = getString(R.string.alert_network_error, context);
            break;

        case ADDRESS_SAVE_ERROR:
            message = getString(R.string.alert_address_save_error, context);
            break;

        case GLUTEN_FREE_CRUST:
            title = getString(R.string.alert_please_note_title, context);
            message = getString(R.string.alert_gluten_free_crust, context);
            break;

        case HEARTY_MARINARA_UNAVAILABLE_ON_PAN:
            title = getString(R.string.alert_please_note_title, context);
            message = getString(R.string.alert_hearty_marinara_on_pan, context);
            break;
        case STORE_CONNECTION_ERROR:
            title = getString(R.string.alert_store_connection_title, context);
            message = getString(R.string.alert_store_connection, context);
            break;

        // Single-label notice whose tertiary text becomes alert_got_it.
        case DISPLAY_ESPANOL:
            title = getString(R.string.espanol_title, context);
            message = getString(R.string.espanol_message, context);
            buttontextTertiary = getString(R.string.alert_got_it, context);
            break;

        // Message-only alert with the scrollable flag set, under the default title.
        case WALLET_BACKING_NOT_ACCEPTED:
            message = getString(R.string.alert_wallet_card_not_accepted, context);
            scrollable = true;
            break;

        case STORE_CAR_SIDE_UNAVAILABLE:
            title = getString(R.string.alert_store_unavailable_title, context);
            message = getString(R.string.alert_store_carside_unavailable, context);
            break;
        case STORE_CARRYOUT_UNAVAILABLE:
            title = getString(R.string.alert_store_unavailable_title, context);
            message = getString(R.string.alert_store_carryout_unavailable, context);
            break;
        case STORE_DELIVERY_UNAVAILABLE:
            title = getString(R.string.alert_store_unavailable_title, context);
            message = getString(R.string.alert_store_delivery_unavailable, context);
            break;

        // Two delivery-area types share one message and keep the default title and the OK label.
        case DELIVERY_NOT_AVAILABLE_IN_AREA:
        case NO_LONGER_DELIVERY_AREA:
            message = getString(R.string.alert_delivery_not_in_area, context);
            break;

        case YOUR_STORE_CLOSED:
            title = getString(R.string.alert_your_store_closed_title, context);
            message = getString(R.string.alert_your_store_closed, context);
            break;

        case STORE_DELIVERY_CLOSED:
            title = getString(R.string.alert_store_closed_title, context);
            message = getString(R.string.alert_delivery_store_closed, context);
            break;
        case STORE_CARRYOUT_CLOSED:
            title = getString(R.string.alert_store_closed_title, context);
            message = getString(R.string.carryout_store_closed_message, context);
            break;

        case CVV_REQUIRED:
            title = getString(R.string.alert_cvv_required_title, context);
            message = getString(R.string.alert_cvv_required, context);
            break;

        case MISSING_CAPTCHA_VALIDATION:
            message = getString(R.string.alert_missing_captcha, context);
            break;

        case INVALID_PHONE_PLACE_ERROR:
            message = getString(R.string.alert_invalid_phone_number, context);
            break;

        // Puts a save-error resource in the title and formats data2 into the duplicate-address
        // message.
        case DUPLICATE_ADDRESS_SAVE_ERROR:
            title = getString(R.string.alert_address_save_error, context);
            message = getString(R.string.alert_address_duplicate, data2, context);
            break;
        case ORDER_MINIMUM_DELIVERY_AMOUNT:
            title = getString(R.string.alert_delivery_minimum_title, context);
            message = getString(R.string.alert_delivery_minimum, data2, context);
            break;
        case DUPLICATE_NICKNAME_DIALOG:
            title = getString(R.string.duplicate_nickname_title, context);
            message = getString(R.string.duplicate_nickname_message, context);
            break;

        case GENERIC_ERROR:
            title = getString(R.string.alert_generic_error_title, context);
            message = getString(R.string.alert_generic_error, context);
            break;

        case ORDER_GENERIC_PULSE_ERROR:
            message = getString(R.string.alert_order_store_error, context);
            break;

        case ORDER_STORE_NOT_ALLOWED_FOR_CARRYOUT:
            title = getString(R.string.alert_store_no_carryout_title, context);
            message = getString(R.string.alert_store_no_carryout, context);
            break;

        // Replaces the tertiary text with the cobb_got_it_thanks resource as it stands.
        case INVALID_OPTION_PART_REMOVED:
            title = getString(R.string.alert_invalid_option_removed_title, context);
            message = getString(R.string.alert_invalid_option_removed, context);
            buttontextTertiary = getString(R.string.cobb_got_it_thanks, context);
            break;

        // A fixed title and message, with the scrollable flag set, as CVV_HELP_DIALOG also does.
        case SELECT_CREDIT_CARD_TYPE:
            title = getString(R.string.alert_select_credit_card_type_title, context);
            message = getString(R.string.alert_select_credit_card_type, context);
            scrollable = true;
            break;

        case GET_CARD_LIST_ERROR_DIALOG:
            title = getString(R.string.failure_retrieving_cards_title, context);
            message = getString(R.string.failure_retrieving_cards_message, context);
            break;

        case GENERAL_CREDIT_CARD_ERROR_DIALOG:
            title = getString(R.string.alert_credit_card_error_title, context);
            message = getString(R.string.alert_credit_card_error, context);
            break;

        // The tertiary text becomes cap_continue_button_text, keeping a single label.
        case CREDIT_CARD_TIMED_OUT:
            title = getString(R.string.alert_credit_card_timed_out_title, context);
            message = getString(R.string.alert_credit_card_timed_out, context);
            buttontextTertiary = getString(R.string.cap_continue_button_text, context);
            break;

        case CVV_HELP_DIALOG:
            title = getString(R.string.alert_cvv_help_title, context);
            message = getString(R.string.alert_cvv_help, context);
            scrollable = true;
            break;

        case REGISTRATION_ERROR_EMAIL_ALREADY_USED:
            message = getString(R.string.alert_registration_email_used, context);
            break;

        case CHANGE_EMAIL_ALREADY_USED:
            message = getString(R.string.alert_change_email_used, context);
            break;

        case CARD_ON_FILE_LIMIT_EXCEEDED_DIALOG:
            title = getString(R.string.card_on_file_limit_exceeded_title, context);
            message = getString(R.string.card_on_file_limit_exceeded_message, context);
            break;
        // Formats data2 into the redemption-limit message. LOYALTY_NO_BASE_COUPON and
        // LOYALTY_PRICE_OR_PLACE_ORDER_FAIL below share alert_rewards_apply_error.
        case LOYALTY_REDEMPTION_LIMIT:
            message = getString(R.string.alert_rewards_redemption_limit, data2, context);
            break;
        case LOYALTY_OPT_OUT_ERROR:
            message = getString(R.string.alert_rewards_opt_out_error, context);
            break;
        case LOYALTY_CANNOT_REDEEM:
            message = getString(R.string.alert_rewards_cannot_redeem, context);
            break;
        case LOYALTY_NOT_ENOUGH_POINTS:
            message = getString(R.string.alert_rewards_not_enough_points, context);
            break;
        case NON_LOYALTY_STORE:
            message = getString(R.string.alert_non_rewards_store, context);
            break;
        case LOYALTY_REDEMPTION_LIMIT_VIOLATED:
            title = getString(R.string.attention_caps, context);
            message = getString(R.string.alert_rewards_redemption_limit_reached, context);
            break;
        case LOYALTY_NO_BASE_COUPON:
            message = getString(R.string.alert_rewards_apply_error, context);
            break;
        case LOYALTY_PROFILED_USER_ACTIVATE_ERROR:
            message = getString(R.string.alert_rewards_activate_error, context);
            break;
        case LOYALTY_HISTORY_CALL_FAIL:
            message = getString(R.string.alert_rewards_history_error, context);
            break;
        case NEW_CUSTOMER_LOYALTY_ENROLL_FAIL:
            message = getString(R.string.alert_rewards_enroll_error, context);
            break;
        case LOYALTY_PRICE_OR_PLACE_ORDER_FAIL:
            message = getString(R.string.alert_rewards_apply_error, context);
            break;

        case PHONE_NUMBER_IS_TOO_MANY_TIMES:
            message = getString(R.string.alert_phone_number_used_too_often, context);
            break;

        // Formats data2 into alert_store_online_issue, under the default title.
        case STORE_ONLINE_ISSUE:
            message = getString(R.string.alert_store_online_issue, data2, context);
            break;

        case STORE_CLOSED:
            title = getString(R.string.alert_store_closed_now_title, context);
            message = getString(R.string.alert_store_closed, context);
            break;

        case STORE_CLOSED_FOR_CAR_SIDE:
            title = getString(R.string.attention_caps, context);
            message = getString(R.string.alert_store_closed_for_carside, context);
            break;

        // Title only. The message is the caller's data2, as it is for MISSING_FIELDS_USER_INFO
        // below.
        case STORE_PHONE_INFO:
            title = getString(R.string.alert_store_phone_title, context);
            break;

        case MISSING_FIELDS_USER_INFO:
            title = getString(R.string.alert_missing_fields_title, context);
            break;

        // The title is fixed and data2 is formatted into alert_cash_limit.
        case CASH_LIMIT_EXCEEDED:
            title = getString(R.string.alert_cash_limit_title, context);
            message = getString(R.string.alert_cash_limit, data2, context);

            break;

        case COMPLETE_PREPAYMENT_REQUIRED_FOR_CARSIDE_ORDERS:
            message = getString(R.string.duc_prepaid_error_message, context);
            break;

        case TRACKER_PROVIDE_FEEDBACK:
            title = getString(R.string.feedback, context);
            message = getString(R.string.alert_tracker_feedback, context);
            break;

        // Retry and cancel pair with the tertiary cleared.
        case TRACKER_UNAVAILABLE:
            title = getString(R.string.alert_tracker_unavailable_title, context);
            message = getString(R.string.alert_tracker_unavailable, context);
            buttontextPrimary = getString(R.string.alert_retry, context);
            buttontextSecondary = getString(R.string.cancel, context);
            buttontextTertiary = null;
            break;

        case YOUR_STORE_CLOSED_FOR_FUTURE_TIME_CARRYOUT:
            message = getString(R.string.alert_store_closed_future_carryout, context);
            break;

        case YOUR_STORE_CLOSED_FOR_FUTURE_TIME_DELIVERY:
            message = getString(R.string.alert_store_closed_future_delivery, context);
            break;

        case FUTURE_ORDER_GIFT_CARD_NOT_SUPPORTED:
            message = getString(R.string.alert_future_order_gift_card, context);
            break;

        case SAVE_TO_PROFILE_HELP_DIALOG:
            title = getString(R.string.alert_save_to_profile_help_title, context);
            message = getString(R.string.alert_save_to_profile_help, context);
            break;

        case PRIMARY_CARD_HELP_DIALOG:
            title = getString(R.string.alert_primary_card_help_title, context);
            message = getString(R.string.alert_primary_card_help, context);
            break;
        // The CCPA cases pair one of two titles, ccpa_request_failed_title or
        // ccpa_response_error_title, with a message for each failure kind. All of them keep the OK
        // label.
        case CCPA_REQUEST_FAILED:
            title = getString(R.string.ccpa_request_failed_title, context);
            message = getString(R.string.ccpa_fail_message, context);
            break;
        case CCPA_EMAILS_MISMATCH:
            title = getString(R.string.ccpa_request_failed_title, context);
            message = getString(R.string.ccpa_email_mismatch, context);
            break;
        case CCPA_GENERAL_ERROR:
            title = getString(R.string.ccpa_request_failed_title, context);
            message = getString(R.string.alert_ccpa_general_error, context);
            break;
        case CCPA_RESPONSE_400:
            title = getString(R.string.ccpa_response_error_title, context);
            message = getString(R.string.ccpa_response_400s_message, context);
            break;
        case CCPA_RESPONSE_400_LIMIT_EXCEEDED:
            title = getString(R.string.ccpa_response_error_title, context);
            message = getString(R.string.ccpa_response_400_limit_message, context);
            break;
        case CCPA_RESPONSE_500:
            title = getString(R.string.ccpa_response_error_title, context);
            message = getString(R.string.ccpa_response_500_message, context);
            break;
        case CCPA_RESPONSE_401:
            title = getString(R.string.ccpa_request_failed_title, context);
            message = getString(R.string.ccpa_unauthorized_request, context);
            break;
        case CCPA_RESPONSE_401_INCORRECT_VERIFICATION_CODE:
            title = getString(R.string.ccpa_request_failed_title, context);
            message = getString(R.string.ccpa_invalid_verification_code, context);
            break;
        // The resource ids here are written fully qualified as com.bralenor.R, the same class
        // imported as R. data2 is formatted into the delete-group message.
        case DINNER_BELL_DELETE_GROUP:
            title = getString(com.bralenor.R.string.dinner_bell_delete_group, context);
            message = getString(com.bralenor.R.string.dinner_bell_delete_group_message, data2, context);
            buttontextPrimary = getString(com.bralenor.R.string.dinner_bell_delete, context);
            buttontextSecondary = getString(com.bralenor.R.string.dinner_bell_cancel, context);
            buttontextTertiary = null;
            break;
        // Both member-removal types share a title and labels. The ternary picks the message
        // resource by alert type: the owner variant uses dinner_bell_remove_member_message and the
        // member variant uses dinner_bell_leave_group_message, each with data2 formatted in.
        case DINNER_BELL_DELETE_GROUP_MEMBER_BY_OWNER:
        case DINNER_BELL_DELETE_GROUP_MEMBER_BY_MEMBER:
            title = getString(com.bralenor.R.string.dinner_bell_remove_member_title, context);
            message = getString(alertType == AlertType.DINNER_BELL_DELETE_GROUP_MEMBER_BY_OWNER
                    ? com.bralenor.R.string.dinner_bell_remove_member_message
                    : com.bralenor.R.string.dinner_bell_leave_group_message, data2, context);
            buttontextPrimary = getString(com.bralenor.R.string.dinner_bell_remove_member, context);
            buttontextSecondary = getString(com.bralenor.R.string.dinner_bell_cancel, context);
            buttontextTertiary = null;
            break;
        // Any alert type without its own case gets the default title, the OK label and a null
        // message. Unlike listed cases that leave the message untouched, default never shows
        // caller text.
        default:
            message = null;
            break;
        }

        // The labels are passed in primary, secondary, tertiary order, so a null tertiary or an
        // empty primary or secondary reaches AlertInfo as it is.
        AlertInfo alertInfo = new AlertInfo(title, message, buttontextPrimary, buttontextSecondary, buttontextTertiary);

        // The flag is applied after construction because the constructor call here takes only the
        // five text fields.
        alertInfo.setScrollable(scrollable);

        return alertInfo;
    }

    /**
     * Plain lookup of a string resource through the caller's Context, used for every label and
     * message that needs no substitution.
     */
    private static String getString(final int stringResourceId, final Context context) {
        return context.getString(stringResourceId);
    }

    /**
     * Substitutes one value as the only format argument of the resource. Because Context.getString
     * takes varargs and data is typed String, data becomes a one-element argument array even when
     * it is null.
     */
    private static String getString(final int stringResourceId, final String data, final Context context) {
        return context.getString(stringResourceId, data);
    }

    /**
     * The class has no fields, so this constructor has nothing to set up.
     */
    private AlertHelper() {
        //prevent instance creation to this class
    }
}
