/*
 * Lists the card brands, each with a display title read from CMS text by key when the enum class
 * is initialised.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.stringFromCMS

enum class AcceptableCard(val title: String) {
    VISA(stringFromCMS(DOMCMSEnumKeys.VISA)),
    MASTERCARD(stringFromCMS(DOMCMSEnumKeys.MASTERCARD)),
    DISCOVER(stringFromCMS(DOMCMSEnumKeys.DISCOVERY)),
    AMEX(stringFromCMS(DOMCMSEnumKeys.AMEX)),
    DINERS(stringFromCMS(DOMCMSEnumKeys.DINNERS)),
    ENROUTE(stringFromCMS(DOMCMSEnumKeys.ENROUTE)),
    CARTEBLANCHE(stringFromCMS(DOMCMSEnumKeys.CARTEBLANCHE)),
    JCB(stringFromCMS(DOMCMSEnumKeys.JCB)),
    OPTIMA(stringFromCMS(DOMCMSEnumKeys.OPTIMA));

    companion object {
        /**
         * Matches the constant name exactly and returns null rather than throwing as valueOf does,
         * so "VISA" gives VISA and "visa" gives null.
         */
        fun safeValueOf(name: String): AcceptableCard? {
            return entries.firstOrNull { it.name == name }
        }
    }
}
