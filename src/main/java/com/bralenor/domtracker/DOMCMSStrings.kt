/*
 * Lets callers write DOMCMSStrings[key, args], which passes the enum's key string and the spread
 * args to the configuration store's getValue.
 */
package com.bralenor.domtracker

import com.bralenor.domconfiguration.cms.DOMCMSStrings as ConfigurationCMSStrings

object DOMCMSStrings {
    operator fun get(
        key: DOMCMSEnumKeys,
        vararg args: Any,
    ): String = ConfigurationCMSStrings.getValue(
        key.key,
        *args,
    )
}
