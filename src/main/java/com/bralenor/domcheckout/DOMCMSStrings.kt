/*
 * Indexing syntax over the configuration's CMS lookup, taking an enum key.
 */
package com.bralenor.domcheckout

object DOMCMSStrings {
    operator fun get(key: DOMCMSEnumKeys, vararg args: Any): String {
        return com.bralenor.domconfiguration.cms.DOMCMSStrings.getValue(key.key, *args)
    }
}
