/*
 * Each reCAPTCHA action carries a lowercase string value, e.g. ADD_CC maps to addcc.
 */
package com.bralenor.domcommons.domain.models

enum class RecaptchaActions (val value: String) {
    SIGNUP("signup"),
    SUBMIT("submit"),
    PAYMENT("payment"),
    LOGIN("login"),
    ADD_CC("addcc"),
    CCPA_OPT_OUT("ccpaoptout"),
    GIFTCARD("giftcard"),
    ACCOUNT_DELETE("accdelete")
}
