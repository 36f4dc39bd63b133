/*
 * Resolves a loyalty enum key to localized text, with optional format arguments.
 */
package com.bralenor.loyalty

import com.bralenor.domconfiguration.cms.DOMCMSStrings as CMSStrings

internal object DOMCMSStrings {
    operator fun get(key: DOMCMSEnumKeys, vararg args: Any?): String {
        return CMSStrings.getValue(key.key, *args)
    }
}
