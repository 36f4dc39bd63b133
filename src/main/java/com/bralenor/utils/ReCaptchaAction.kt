package com.bralenor.utils

/**
 * Enum class that lists down the reCAPTCHA [key, value] pairs for specific actions.
 *
 * @param value Value for the specified action.
 */
enum class ReCaptchaAction(val value: String) {
    /**
     * For place order action.
     */
    PLACE_ORDER("place-order"),

    /**
     * For login action.
     */
    LOGIN("login"),

    /**
     * For sign-up (create profile) action.
     */
    SIGNUP("signup"),

    /**
     * For password reset action.
     */
    PASSWORD_RESET("password-reset"),

    /**
     * For add credit card action.
     */
    ADD_CC("add-cc"),

    /**
     * For payment action.
     */
    PAYMENT("payment"),

    /**
     * For gift card balance action.
     */
    GIFTCARD("giftcard"),

    /**
     * For account delete action.
     */
    ACCOUNT_DELETE("account-delete"),

    /**
     * For CCPA opt-out action.
     */
    CCPA_OPT_OUT("ccpa-opt-out");
}
