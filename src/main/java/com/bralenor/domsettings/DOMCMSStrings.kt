/*
 * Resolves CMS text for a DOMCMSEnumKeys entry through the configuration module's lookup,
 * forwarding any format arguments.
 */
package com.bralenor.domsettings

import com.bralenor.domconfiguration.cms.DOMCMSStrings as ConfigurationCMSStrings

object DOMCMSStrings {
    fun get(key: DOMCMSEnumKeys, vararg args: Any): String {
        return ConfigurationCMSStrings.getValue(key.key, *args)
    }
}
