/*
 * Lists the CMS text keys used by settings. Each constant carries the string key used to look up
 * its text, exposed as DOMCMSKey.key, and several constant names differ from their key strings.
 */
package com.bralenor.domsettings

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * Callers pass these constants instead of raw strings, so only the listed keys can be requested.
 */
enum class DOMCMSEnumKeys(override val key: String) : DOMCMSKey {
    TRACKER_TRADEMARK("tracker_trademark"),
    RESET_PASSWORD("reset_password"),
    CUSTOMER_SUPPORT("customer_support"),
    UNKNOW_PLEASE_TRY_AGAIN_ERROR_MESSAGE("unknown_please_try_again-error_message"),
    LEGAL("legal"),
    ERROR("error"),
    BACK("back"),
    LANGUAGE_SWITCHER_BUTTON_LABEL("language_switcher_label"),
    LANGUAGE_SWITCHER_DIALOG_TITLE("language_switcher_title"),
    LANGUAGE_SWITCHER_DIALOG_BODY("language_switcher_message"),
    MORE("more"),
    TRACKER("tracker_label"),
    ERROR_PLEASE_TRY_AGAIN("an_error_occurred_please_try_again"),
    LEGAL_AND_DISCLOSURES("legal_disclosures"),
    PRIVACY_POLICY("privacy_policy"),
    ACCESSIBILITY_POLICY("accessibility_policy"),
    SCREEN_READER_ASSISTANCE_MESSAGE("reader_helper"),
    OK("ok"),
    PERSONAL_INFO_DISCLOSURE("personal_info_disclosure"),
}
