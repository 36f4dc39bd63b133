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
    LOGIN("login");
}
