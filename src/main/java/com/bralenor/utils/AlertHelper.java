package com.bralenor.utils;

import android.content.Context;

import com.bralenor.model.AlertInfo;

public final class AlertHelper {

    public static AlertInfo createAlertInfo(AlertType alertType, Context context) {
        // Passes null for both data values, so the message starts as null. Any case below that
        // does not set its own message yields a dialog with no message text.
        return createAlertInfo(alertType, null, context);
    }

    public static AlertInfo createAlertInfo(AlertType alertType, String data, Context context) {
        // The single data value is passed as the second data value, not the first. It becomes the
        // default message and the format argument for the cases that use one. Cases that read the
        // first data value, such as COUPON_WRONG_SERVICE_METHOD, receive null through this
        // overload.
        return createAlertInfo(alertType, null, data, context);
    }

    /**
     * Builds the dialog content for one alert type. Title starts as a shared default, the tertiary
     * button starts as a shared default label, and the primary and secondary labels start as empty
     * strings rather than null. Each case overrides only what it needs, so any field a case leaves
     * alone keeps its default. A case that wants a two-button dialog sets the tertiary label to
     * null explicitly; forgetting that line leaves the default tertiary label on screen next to
     * the other two.
     */
    public static AlertInfo createAlertInfo(AlertType alertType, String data1, String data2, Context context) {
        String title = null;
        // the second data value is used as the message unless a case replaces or clears it
        String message = data2;
        // Empty strings, not null, so a case that sets only the tertiary label still hands
        // non-null primary and secondary labels to AlertInfo.
        String buttontextPrimary = "";
        String buttontextSecondary = "";
        String buttontextTertiary = null;

        boolean scrollable = false;

        // default title
        title = getString(2132017593, context);
        // Set before the switch so single-button alerts need no line of their own. Cases with
        // primary and secondary buttons clear it again below.
        buttontextTertiary = getString(2132017590, context);

        switch (alertType) {

        // Cases that never assign the message keep the caller's second data value as the message.
        // These include PERMISSION_REQUIRED, NO_PERMISSION_GRANTED, APP_ORDER_UNAVAILABLE,
        // APP_UPGRADE_RECOMMENDED, APP_FORCE_UPGRADE, CONFIRM_EMAIL_UPDATE, STORE_PHONE_INFO,
        // MISSING_FIELDS_USER_INFO and the missing-fields group. Adding a message line to any of
        // them drops the caller's text.
        case NO_NETWORK:
            title = getString(2132018829, context);
            message = getString(2132018828, context);
            break;
        case SIGN_OUT_ALERT:
            title = getString(2132018463, context);
            message = getString(2132017627, context);
            buttontextPrimary = getString(2132019733, context);
            buttontextSecondary = getString(2132018850, context);
            buttontextTertiary = null;
            break;
        case DISCARD_CHANGES:
            title = getString(2132017911, context);
            message = getString(2132017910, context);
            buttontextSecondary = getString(2132017363, context);
            buttontextPrimary = getString(2132017367, context);
            buttontextTertiary = null;
            break;
        case LOYALTY_OPT_OUT_CONFIRMATION:
            title = getString(2132018910, context);
            // The second data value is the format argument for this message, so it is no longer
            // used as the raw message text.
            message = getString(2132019369, data2, context);
            buttontextPrimary = getString(2132019735, context);
            buttontextSecondary = getString(2132017362, context);
            buttontextTertiary = null;
            break;
        case DELETE_CONFIRMATION_COUPON:
            title = getString(2132019340, context);
            // Cleared on purpose: this dialog shows only a title and buttons, whatever the caller
            // passed as data.
            message = null;
            buttontextPrimary = getString(2132019733, context);
            buttontextSecondary = getString(2132018850, context);
            buttontextTertiary = null;
            break;
        case DELETE_CONFIRMATION_ITEM_FROM_ORDER:
        case DELETE_CONFIRMATION_PRODUCT_COUPON_WIZARD:
            title = getString(2132019342, context);
            message = null;
            buttontextPrimary = getString(2132019733, context);
            buttontextSecondary = getString(2132018850, context);
            buttontextTertiary = null;
            break;
        case COUPON_ADDED:
            title = getString(2132017656, context);
            message = getString(2132017655, context);
            buttontextTertiary = getString(2132019488, context);
            break;
        // No title line here, so this alert keeps the default title set before the switch.
        case ANONYMOUS_CASH_CHECKOUT:
            message = getString(2132018984, context);
            buttontextPrimary = getString(2132018350, context);
            buttontextSecondary = getString(2132018985, context);
            buttontextTertiary = null;
            break;
        case CHECKOUT_FAIL_ALERT:
            title = getString(2132018926, context);
            message = getString(2132018925, context);
            buttontextSecondary = getString(2132017362, context);
            buttontextPrimary = getString(2132017357, context);
            buttontextTertiary = getString(2132019658, context);
            break;
        case GIFT_CARD_REMOVE:
            // Reassigns the same resource as the default title, so this line does not change the
            // result.
            title = getString(2132017593, context);
            message = getString(2132018338, context);
            buttontextPrimary = getString(2132019733, context);
            buttontextSecondary = getString(2132018850, context);
            buttontextTertiary = null;
            break;
        case REMOVE_SAVED_PAYMENT:
            title = getString(2132017389, context);
            message = null;
            buttontextPrimary = getString(2132019733, context);
            buttontextSecondary = getString(2132018850, context);
            buttontextTertiary = null;
            break;
        case REMOVE_SAVED_ADDRESS:
            title = getString(2132019344, context);
            message = null;
            buttontextPrimary = getString(2132019733, context);
            buttontextSecondary = getString(2132018850, context);
            buttontextTertiary = null;
            break;
        case ENABLE_LOCATION:
            title = getString(2132018367, context);
            message = getString(2132018366, context);
            buttontextPrimary = getString(2132018365, context);
            buttontextSecondary = getString(2132018364, context);
            buttontextTertiary = null;
            break;
        case PERMISSION_REQUIRED:
            title = getString(2132019001, context);
            buttontextPrimary = getString(2132018998, context);
            buttontextSecondary = getString(2132018999, context);
            buttontextTertiary = null;
            break;
        case NO_PERMISSION_GRANTED:
            title = getString(2132019001, context);
            buttontextPrimary = getString(2132019002, context);
            buttontextSecondary = getString(2132018999, context);
            buttontextTertiary = null;
            break;
        case LOCATION_ERROR:
            title = getString(2132017593, context);
            message = getString(2132018457, context);
            buttontextPrimary = getString(2132019359, context);
            buttontextSecondary = getString(2132017530, context);
            buttontextTertiary = null;
            break;
        case DCD_LOCATION_PERMISSION_REQUIRED:
            title = getString(2132017767, context);
            message = getString(2132017766, context);
            buttontextPrimary = getString(2132017279, context);
            buttontextSecondary = getString(2132017856, context);
            buttontextTertiary = null;
            break;
        case APP_FEEDBACK_REQUEST:
            title = getString(2132019064, context);
            message = getString(2132019209, context);
            buttontextPrimary = getString(2132019326, context);
            buttontextSecondary = getString(2132017856, context);
            buttontextTertiary = getString(2132019337, context);
            break;
        case APP_ORDER_UNAVAILABLE:
            title = getString(2132018961, context);
            buttontextPrimary = getString(2132018937, context);
            buttontextSecondary = getString(2132017530, context);
            buttontextTertiary = null;
            break;
        case APP_UPGRADE_RECOMMENDED:
            title = getString(2132019665, context);
            buttontextPrimary = getString(2132017857, context);
            buttontextSecondary = getString(2132017856, context);
            buttontextTertiary = null;
            break;
        case RIGHT_SIDE_LEFT_SIDE_NOT_VOICE_SUPPORTED:
            message = getString(2132019704, context);
            break;
        case ADDRESS_MISSING_STREET_NUMBER:
            message = getString(2132017249, context);
            break;
        case ADDRESS_SAVE_TO_PROFILE_DUPLICATE:
            // The same resource and argument are used by DUPLICATE_ADDRESS_SAVE_ERROR, which also
            // sets a title.
            message = getString(2132019736, data2, context);
            break;
        case ADDRESS_SAVE_TO_PROFILE_ERROR:
            message = getString(2132019287, context);
            break;
        case STORE_NOT_ALLOWED_FOR_DELIVERY:
            title = getString(2132018931, context);
            message = getString(2132018930, context);
            break;
        // Only the primary and tertiary labels are set, so the secondary label stays an empty
        // string.
        case PAYPAL_GIFTCARD:
            message = getString(2132018992, context);
            buttontextTertiary = getString(2132018999, context);
            buttontextPrimary = getString(2132018998, context);
            break;
        case PAYPAL_ERROR:
            message = getString(2132019558, context);
            break;
        case BREAD_BOWL_UNAVAILABLE:
            message = getString(2132017322, context);
            title = getString(2132018726, context);
            break;
        case STORE_CARRYOUT_OFFLINE:
        case STORE_DELIVERY_OFFLINE:
            title = getString(2132019708, context);
            // Both offline cases share one message formatted with the second data value. The
            // primary button gets the resource that is otherwise the default tertiary label, and
            // the tertiary gets a different one. The secondary label stays empty.
            message = getString(2132019516, data2, context);
            buttontextTertiary = getString(2132017357, context);
            buttontextPrimary = getString(2132017590, context);
            break;
        case GPS_OPT_IN_SMS_TERMS:
            title = getString(2132019624, context);
            message = getString(2132019623, context);
            buttontextTertiary = getString(2132017590, context);
            break;
        case HOTSPOT_MOBILE_PHONE_NUMBER:
            title = getString(2132018404, context);
            message = getString(2132019223, data2, context);
            buttontextPrimary = getString(2132017621, context);
            buttontextSecondary = getString(2132018405, context);
            buttontextTertiary = null;
            break;
        case DTM_MOBILE_PHONE_NUMBER:
            title = getString(2132018404, context);
            message = getString(2132017825, data2, context);
            buttontextPrimary = getString(2132017621, context);
            buttontextSecondary = getString(2132018405, context);
            buttontextTertiary = null;
            break;
        case TOO_MANY_TOPPINGS:
            title = getString(2132019580, context);
            message = getString(2132019575, context);
            break;
        case APP_FORCE_UPGRADE:
            title = getString(2132019664, context);
            buttontextPrimary = getString(2132017857, context);
            buttontextSecondary = getString(2132017855, context);
            buttontextTertiary = null;
            break;
        case CONFIRM_EMAIL_UPDATE:
            title = getString(2132017626, context);
            buttontextTertiary = getString(2132017590, context);
            break;
        case ADDRESS_UPDATED:
            title = getString(2132017262, context);
            message = getString(2132017261, context);
            break;
        case EXPIRED_CAPTCHA:
            message = getString(2132019697, context);
            break;
        case SERVER_CONNECTION_ERROR:
            title = getString(2132017280, context);
            message = getString(2132019417, context);
            break;
        case SERVER_CONNECTION_ERROR_TIMEOUT:
            message = getString(2132019418, context);
            buttontextTertiary = getString(2132019359, context);
            break;
        case INVALID_CREDENTIALS:
            message = getString(2132018425, context);
            break;
        case HOTSPOT_LOCATION_PERMISSION:
            title = getString(2132018396, context);
            message = getString(2132018395, context);
            buttontextPrimary = getString(2132019002, context);
            buttontextSecondary = getString(2132018999, context);
            buttontextTertiary = null;
            break;
        case TOO_MANY_TOPPINGS_PASTA:
            message = getString(2132019576, context);
            break;
        case TOO_MANY_TOPPINGS_WHOLE:
            title = getString(2132019580, context);
            message = getString(2132019581, context);
            break;
        case TOO_MANY_TOPPINGS_PAN_PIZZA:
            title = getString(2132018725, context);
            message = getString(2132018724, context);
            break;
        case TOO_MANY_ITEMS:
            message = getString(2132019573, data2, context);
            break;
        case TOO_MANY_TOPPINGS_SAUCE:
            message = getString(2132019579, context);
            break;
        case TOO_MANY_TOPPINGS_SAND:
            message = getString(2132019577, context);
            break;
        case TOO_MANY_TOPPINGS_SAND_SLICE:
            message = getString(2132019578, context);
            break;
        case TOO_MANY_SAUCES_SAND_SLICE:
            message = getString(2132019574, context);
            break;
        case TOO_MANY_DIPPING_CUPS:
            title = getString(2132019572, context);
            message = getString(2132019571, context);
            break;

        case ORDER_NOT_FOUND:
            title = getString(2132018861, context);
            message = getString(2132018860, context);
            break;
        case COUPON_NOT_VALID:
            title = getString(2132017689, context);
            message = getString(2132017688, context);
            break;
        case COUPON_BELOW_MINIMUM_ORDER_AMOUNT:
            title = getString(2132017660, context);
            // The amount is passed as a format argument to the resource.
            // BELOW_MINIMUM_ORDER_AMOUNT uses the same resource id without an argument and
            // concatenates instead.
            message = getString(2132017658, data2, context);
            break;
        case BELOW_MINIMUM_ORDER_AMOUNT:
            title = getString(2132017660, context);
            // Built by concatenation, not formatting. There is no separator between the first
            // string and the data value, so any spacing must come from the resource itself. For
            // example, with "$10.00" the result is first + "$10.00" + " " + second. A null data
            // value is appended as the text "null".
            message = getString(2132017658, context) + data2 + " " + getString(2132017659, context);
            break;
        case COUPON_EXPIRED:
            title = getString(2132017669, context);
            message = getString(2132017668, context);
            break;
        case COUPON_EXCLUSIVITY_VIOLATION:
            title = getString(2132017676, context);
            message = getString(2132017675, context);
            buttontextPrimary = getString(2132017574, context);
            buttontextSecondary = getString(2132017362, context);
            buttontextTertiary = null;
            break;
        case COUPON_PROMO_USAGE_VIOLATION:
            title = getString(2132017673, context);
            message = getString(2132017674, context);
            break;
        case COUPON_NO_PRODUCTS:
            title = getString(2132018858, context);
            message = getString(2132017415, context);
            break;
        case COUPON_USAGE_VIOLATION:
            title = getString(2132017663, context);
            message = getString(2132017679, context);
            break;
        case COUPON_LIMIT_REACHED:
            title = getString(2132017289, context);
            message = getString(2132017679, context);
            break;
        case COUPON_CANNOT_COMBINE:
            title = getString(2132017667, context);
            message = getString(2132017666, context);
            break;
        case COUPON_NOT_AVAILABLE:
        case COUPON_TIME_NOT_VALID:
            title = getString(2132017678, context);
            message = getString(2132017677, context);
            break;
        case COUPON_WRONG_SERVICE_METHOD:
            // This is the only case that reads the first data value; the title and message are
            // formatted with it. The tertiary label is formatted with the second data value. The
            // one- and two-data overloads pass null here, so callers need the three-data form.
            title = getString(2132017682, data1, context);
            // Calls Context directly because the local helpers accept a single format argument,
            // and this resource is given the first data value twice.
            message = context.getString(2132017681, data1, data1);
            buttontextPrimary = getString(2132017856, context);
            buttontextTertiary = getString(2132018941, data2, context);
            break;
        case COUPON_INVALID_SERVICE_METHOD:
            // Unlike COUPON_WRONG_SERVICE_METHOD, this case formats the same title resource with
            // the second data value.
            title = getString(2132017682, data2, context);
            // Calls Context directly with only the second data value; the result is the same as
            // the one-argument helper.
            message = context.getString(2132017680, data2);
            buttontextTertiary = getString(2132019339, context);
            break;
        case COUPON_INVALID_FOR_FUTURE_ORDER:
            title = getString(2132017678, context);
            message = getString(2132017672, context);
            break;

        case COUPON_CANNOT_BE_ADDED:
        case COUPON_INVALID:
            title = getString(2132017671, context);
            message = getString(2132017670, context);
            break;

        case COUPON_ERROR_UNKNOWN:
            title = getString(2132017683, context);
            message = getString(2132017274, context);
            break;

        case COUPON_IS_REMOVED:
            title = getString(2132018379, context);
            message = getString(2132018378, context);
            // Only a few types set scrollable, presumably those with long messages. Every other
            // alert is built with scrollable false.
            scrollable = true;
            break;

        case CART_PRICING_FAILED:
            title = getString(2132019280, context);
            message = getString(2132019279, context);
            break;

        case BOTH_PRODUCT_COUPON_REMOVED:
            title = getString(2132019290, context);
            message = getString(2132019289, context);
            scrollable = true;
            break;

        case PRODUCT_IS_REMOVED:
            title = getString(2132019297, context);
            message = getString(2132019296, data2, context);
            scrollable = true;
            break;

        case REORDER_PRODUCT_OR_COUPON_CHANGED:
            title = getString(2132018916, context);
            message = getString(2132018915, context);
            break;

        case STORE_NO_COUPONS:
            title = getString(2132017683, context);
            message = getString(2132019556, context);
            break;
        case PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION:
            title = getString(2132017289, context);
            message = getString(2132017665, context);
            break;
        case PROMO_CODE_INACTIVE_VIOLATION:
            title = getString(2132017678, context);
            message = getString(2132017661, context);
            break;
        case COUPON_INELIGIBLE_FOR_APP_BOOST:
            title = getString(2132017663, context);
            message = getString(2132017662, context);
            break;
        case PROMO_CODE_INVALIDATED_VIOLATION:
            title = getString(2132017289, context);
            message = getString(2132017664, context);
            break;
        case CAMPAIGN_ONLY_COUPON_UNAVAILABLE_FOR_CUSTOMER:
            title = getString(2132017663, context);
            message = getString(2132017361, context);
            break;
        case NEW_ORDER_COUPON_ADDED:
            title = getString(2132017414, context);
            message = getString(2132017413, context);
            buttontextTertiary = getString(2132017412, context);
            break;
        //Pay with Cash App
        case PAYMENT_NOT_VALID_CASHAPP_COUPON:
            title = getString(2132017676, context);
            message = getString(2132017422, context);
            buttontextPrimary = getString(2132017367, context);
            buttontextSecondary = getString(2132017363, context);
            buttontextTertiary = null;
            break;
        //No topping products
        case NO_TOPPING_PRODUCT:
            title = getString(2132017632, context);
            message = getString(2132018874, context);
            buttontextPrimary = getString(2132017367, context);
            buttontextSecondary = getString(2132017298, context);
            buttontextTertiary = null;
            break;
        case NO_TOPPING_SALAD:
            title = getString(2132017632, context);
            message = getString(2132018875, context);
            buttontextPrimary = getString(2132017367, context);
            buttontextSecondary = getString(2132017298, context);
            buttontextTertiary = null;
            break;
        case LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER:
            title = getString(2132017290, context);
            message = getString(2132018494, context);
            buttontextPrimary = getString(2132018579, context);
            buttontextSecondary = getString(2132017363, context);
            buttontextTertiary = null;
            break;
        case LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER_NOT_AUTHENTICATED:
            title = getString(2132017290, context);
            message = getString(2132018493, context);
            buttontextPrimary = getString(2132019443, context);
            buttontextSecondary = getString(2132017363, context);
            buttontextTertiary = null;
            break;

        case FUTURE_ORDERING_UNAVAILABLE:
            message = getString(2132018304, context);
            break;
        case ZERO_DOLLAR_PAYMENT_NOT_REQUIRED:
            title = getString(2132018864, context);
            message = getString(2132018863, context);
            buttontextTertiary = getString(2132018862, context);
            break;
        case ORDER_TIMING_VIEW_RESTRICTION:
            title = getString(2132018948, context);
            message = getString(2132018949, context);
            scrollable = true;
            break;

        case ORDER_GENERIC_CREDIT_CARD_ERROR:
            message = getString(2132018310, context);
            break;

        case RESET_PASSWORD_SUCCESS:
            title = getString(2132018265, context);
            message = getString(2132017273, context);
            break;

        case NEW_PASSWORD_REQUIRED:
            title = getString(2132018971, context);
            message = getString(2132018839, context);
            break;

        //region Cash App
        case CASH_APP_DECLINED:
            message = getString(2132017427, context);
            break;
        case CASH_APP_ERROR:
            message = getString(2132017429, context);
            break;
        //endregion

        case ADDRESS_FORM_ERROR_MESSAGE:
        case MISSING_PASSWORD_FIELDS:
        case MISSING_LOGIN_FIELDS:
        case MISSING_REGISTRATION_FIELDS:
        case MISSING_CHECKOUT_FIELDS:
        case MISSING_CREDIT_CARD_FIELD:
            title = getString(2132017593, context);
            break;

        case INVALID_PASSWORD:
            title = getString(2132018433, context);
            // Cleared so the caller's data never appears; this alert is title-only.
            message = null;
            break;

        case REPEATED_PASSWORD:
            message = getString(2132019345, context);
            break;

        case EXPIRATION_DATE_INVALID:
            message = getString(2132018232, context);
            break;

        case GIFT_CARD_MORE_THAN_ORDER:
            message = getString(2132018332, context);
            break;

        case GIFT_CARD_MORE_BALANCE:
            message = getString(2132018331, context);
            break;

        case GIFT_CARD_DUPLICATE:
            message = getString(2132018326, context);
            break;

        case GIFT_CARD_ERROR:
            message = getString(2132018327, context);
            break;

        case GIFT_CARD_NUMBER_ERROR:
            message = getString(2132018330, context);
            break;

        case GIFT_CARD_AMOUNT_LOW:
            message = getString(2132018333, context);
            break;

        case GIFT_CARD_AMOUNT_HIGH:
            message = getString(2132018321, context);
            scrollable = true;
            break;

        case GIFT_CARD_DISABLED:
            message = getString(2132018341, context);
            scrollable = true;
            break;

        case GIFT_CARD_NO_BALANCE:
            message = getString(2132018344, context);
            break;

        case WRONG_PASSWORD:
            title = getString(2132019728, context);
            message = getString(2132017480, context);
            break;

        case INVALID_EMAIL:
            title = getString(2132018428, context);
            // Cleared for the same reason as INVALID_PASSWORD: title-only, whatever data is
            // passed.
            message = null;
            break;

        case SIGN_IN_FAILURE:
            title = getString(2132018470, context);
            message = getString(2132018471, context);
            break;

        case ACCOUNT_LOCKED:
            title = getString(2132018470, context);
            message = getString(2132017222, context);
            break;

        case CREATE_PIZZA_PROFILE_HELP:
            title = getString(2132017700, context);
            message = getString(2132017699, context);
            scrollable = true;
            break;

        case EASY_ORDER_HELP:
            title = getString(2132018113, context);
            message = getString(2132018112, context);
            scrollable = true;
            break;

        case CART_EMPTY:
            title = getString(2132018858, context);
            message = getString(2132017415, context);
            break;

        case NETWORK_ERROR:
            message = getString(2132018827, context);
            break;

        case ADDRESS_SAVE_ERROR:
            message = getString(2132019287, context);
            break;

        case GLUTEN_FREE_CRUST:
            title = getString(2132018726, context);
            message = getString(2132018721, context);
            break;

        case HEARTY_MARINARA_UNAVAILABLE_ON_PAN:
            title = getString(2132018726, context);
            message = getString(2132018723, context);
            break;
        case STORE_CONNECTION_ERROR:
            title = getString(2132019501, context);
            message = getString(2132019502, context);
            break;

        case DISPLAY_ESPANOL:
            title = getString(2132018168, context);
            message = getString(2132018167, context);
            buttontextTertiary = getString(2132017592, context);
            break;

        case WALLET_BACKING_NOT_ACCEPTED:
            message = getString(2132018851, context);
            scrollable = true;
            break;

        case STORE_CAR_SIDE_UNAVAILABLE:
            title = getString(2132019708, context);
            message = getString(2132019496, context);
            break;
        case STORE_CARRYOUT_UNAVAILABLE:
            title = getString(2132019708, context);
            message = getString(2132019497, context);
            break;
        case STORE_DELIVERY_UNAVAILABLE:
            title = getString(2132019708, context);
            message = getString(2132019504, context);
            break;

        // Both types share one message and keep the default title.
        case DELIVERY_NOT_AVAILABLE_IN_AREA:
        case NO_LONGER_DELIVERY_AREA:
            message = getString(2132018871, context);
            break;

        case YOUR_STORE_CLOSED:
            title = getString(2132019746, context);
            message = getString(2132019745, context);
            break;

        case STORE_DELIVERY_CLOSED:
            title = getString(2132017598, context);
            message = getString(2132017851, context);
            break;
        case STORE_CARRYOUT_CLOSED:
            title = getString(2132017598, context);
            message = getString(2132017399, context);
            break;

        case CVV_REQUIRED:
            title = getString(2132017722, context);
            message = getString(2132017721, context);
            break;

        case MISSING_CAPTCHA_VALIDATION:
            message = getString(2132019375, context);
            break;

        case INVALID_PHONE_PLACE_ERROR:
            message = getString(2132019177, context);
            break;

        case DUPLICATE_ADDRESS_SAVE_ERROR:
            title = getString(2132019287, context);
            message = getString(2132019736, data2, context);
            break;
        case ORDER_MINIMUM_DELIVERY_AMOUNT:
            title = getString(2132018922, context);
            message = getString(2132018921, data2, context);
            break;
        case DUPLICATE_NICKNAME_DIALOG:
            title = getString(2132018106, context);
            message = getString(2132018105, context);
            break;

        case GENERIC_ERROR:
            title = getString(2132018312, context);
            message = getString(2132018311, context);
            break;

        case ORDER_GENERIC_PULSE_ERROR:
            message = getString(2132018313, context);
            break;

        case ORDER_STORE_NOT_ALLOWED_FOR_CARRYOUT:
            title = getString(2132018929, context);
            message = getString(2132018928, context);
            break;

        case INVALID_OPTION_PART_REMOVED:
            title = getString(2132018432, context);
            message = getString(2132018431, context);
            buttontextTertiary = getString(2132017591, context);
            break;

        case SELECT_CREDIT_CARD_TYPE:
            title = getString(2132017714, context);
            message = getString(2132019400, context);
            scrollable = true;
            break;

        case GET_CARD_LIST_ERROR_DIALOG:
            title = getString(2132018246, context);
            message = getString(2132018245, context);
            break;

        case GENERAL_CREDIT_CARD_ERROR_DIALOG:
            title = getString(2132018248, context);
            message = getString(2132018247, context);
            break;

        case CREDIT_CARD_TIMED_OUT:
            title = getString(2132017713, context);
            message = getString(2132017712, context);
            buttontextTertiary = getString(2132017367, context);
            break;

        case CVV_HELP_DIALOG:
            title = getString(2132017725, context);
            message = getString(2132017724, context);
            scrollable = true;
            break;

        case REGISTRATION_ERROR_EMAIL_ALREADY_USED:
            message = getString(2132019557, context);
            break;

        case CHANGE_EMAIL_ALREADY_USED:
            message = getString(2132019740, context);
            break;

        case CARD_ON_FILE_LIMIT_EXCEEDED_DIALOG:
            title = getString(2132017386, context);
            message = getString(2132017385, context);
            break;
        case LOYALTY_REDEMPTION_LIMIT:
            message = getString(2132019333, data2, context);
            break;
        case LOYALTY_OPT_OUT_ERROR:
            message = getString(2132018539, context);
            break;
        case LOYALTY_CANNOT_REDEEM:
            message = getString(2132018582, context);
            break;
        case LOYALTY_NOT_ENOUGH_POINTS:
            message = getString(2132018536, context);
            break;
        case NON_LOYALTY_STORE:
            message = getString(2132018878, context);
            break;
        case LOYALTY_REDEMPTION_LIMIT_VIOLATED:
            title = getString(2132017289, context);
            message = getString(2132018574, context);
            break;
        case LOYALTY_NO_BASE_COUPON:
            message = getString(2132019661, context);
            break;
        case LOYALTY_PROFILED_USER_ACTIVATE_ERROR:
            message = getString(2132019313, context);
            break;
        case LOYALTY_HISTORY_CALL_FAIL:
            message = getString(2132018531, context);
            break;
        case NEW_CUSTOMER_LOYALTY_ENROLL_FAIL:
            message = getString(2132018845, context);
            break;
        case LOYALTY_PRICE_OR_PLACE_ORDER_FAIL:
            // Uses the same message resource as LOYALTY_NO_BASE_COUPON, so both alerts show
            // identical text.
            message = getString(2132019661, context);
            break;

        case PHONE_NUMBER_IS_TOO_MANY_TIMES:
            message = getString(2132019008, context);
            break;

        case STORE_ONLINE_ISSUE:
            message = getString(2132019517, data2, context);
            break;

        case STORE_CLOSED:
            title = getString(2132018932, context);
            message = getString(2132018927, context);
            break;

        case STORE_CLOSED_FOR_CAR_SIDE:
            title = getString(2132017289, context);
            message = getString(2132019498, context);
            break;

        case STORE_PHONE_INFO:
            title = getString(2132019506, context);
            break;

        case MISSING_FIELDS_USER_INFO:
            title = getString(2132018728, context);
            break;

        case CASH_LIMIT_EXCEEDED:
            title = getString(2132018924, context);
            // Formatted with the second data value, so a null argument reaches the resource
            // formatter as null.
            message = getString(2132018923, data2, context);

            break;

        case COMPLETE_PREPAYMENT_REQUIRED_FOR_CARSIDE_ORDERS:
            message = getString(2132018088, context);
            break;

        case TRACKER_PROVIDE_FEEDBACK:
            title = getString(2132018255, context);
            message = getString(2132019208, context);
            break;

        case TRACKER_UNAVAILABLE:
            title = getString(2132019607, context);
            message = getString(2132019606, context);
            buttontextPrimary = getString(2132019359, context);
            buttontextSecondary = getString(2132017362, context);
            buttontextTertiary = null;
            break;

        case YOUR_STORE_CLOSED_FOR_FUTURE_TIME_CARRYOUT:
            message = getString(2132019499, context);
            break;

        case YOUR_STORE_CLOSED_FOR_FUTURE_TIME_DELIVERY:
            message = getString(2132019500, context);
            break;

        case FUTURE_ORDER_GIFT_CARD_NOT_SUPPORTED:
            message = getString(2132018298, context);
            break;

        case SAVE_TO_PROFILE_HELP_DIALOG:
            title = getString(2132019381, context);
            message = getString(2132019380, context);
            break;

        case PRIMARY_CARD_HELP_DIALOG:
            title = getString(2132019283, context);
            message = getString(2132019282, context);
            break;
        case CCPA_REQUEST_FAILED:
            title = getString(2132017450, context);
            message = getString(2132017444, context);
            break;
        case CCPA_EMAILS_MISMATCH:
            title = getString(2132017450, context);
            message = getString(2132017443, context);
            break;
        case CCPA_GENERAL_ERROR:
            title = getString(2132017450, context);
            message = getString(2132019210, context);
            break;
        case CCPA_RESPONSE_400:
            title = getString(2132017455, context);
            message = getString(2132017452, context);
            break;
        case CCPA_RESPONSE_400_LIMIT_EXCEEDED:
            title = getString(2132017455, context);
            message = getString(2132017451, context);
            break;
        case CCPA_RESPONSE_500:
            title = getString(2132017455, context);
            message = getString(2132017454, context);
            break;
        case CCPA_RESPONSE_401:
            title = getString(2132017450, context);
            message = getString(2132017460, context);
            break;
        case CCPA_RESPONSE_401_INCORRECT_VERIFICATION_CODE:
            title = getString(2132017450, context);
            message = getString(2132017448, context);
            break;
        case DINNER_BELL_DELETE_GROUP:
            title = getString(com.bralenor.R.string.dinner_bell_delete_group, context);
            message = getString(com.bralenor.R.string.dinner_bell_delete_group_message, data2, context);
            buttontextPrimary = getString(com.bralenor.R.string.dinner_bell_delete, context);
            buttontextSecondary = getString(com.bralenor.R.string.dinner_bell_cancel, context);
            buttontextTertiary = null;
            break;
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
        // Any alert type not listed above discards the caller's data. It gets only the default
        // title and the default tertiary label, with no message. A new enum constant needs its own
        // case to show any text.
        default:
            message = null;
            break;
        }

        // The constructor takes title, message, then primary, secondary and tertiary labels.
        // Swapping the order of the button arguments changes which slot each label lands in.
        AlertInfo alertInfo = new AlertInfo(title, message, buttontextPrimary, buttontextSecondary, buttontextTertiary);

        // Set after construction because the constructor takes no scrollable argument. The flag
        // defaults to false unless a case turned it on.
        alertInfo.setScrollable(scrollable);

        return alertInfo;
    }

    /**
     * Resolves a string resource with no formatting, so any format placeholders in the resource
     * are returned as they are.
     */
    private static String getString(final int stringResourceId, final Context context) {
        return context.getString(stringResourceId);
    }

    /**
     * Passes one format argument to the resource. A resource needing more arguments must call
     * Context directly, as the COUPON_WRONG_SERVICE_METHOD case does.
     */
    private static String getString(final int stringResourceId, final String data, final Context context) {
        return context.getString(stringResourceId, data);
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private AlertHelper() {
        //prevent instance creation to this class
    }
}
