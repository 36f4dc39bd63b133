/*
 * Looks up a display string by passing the enum's key string and any arguments to the
 * configuration module's string lookup.
 */
package com.bralenor.domservicemethod

object DOMCMSStrings {
    operator fun get(key: DOMCMSEnumKeys, vararg args: Any): String {
        return com.bralenor.domconfiguration.cms.DOMCMSStrings.getValue(key.key, *args)
    }
}
