/*
 * Holds text per key. get uses the stored text, or the key's own key value when none was set, and
 * fills its placeholders from args.
 */
package com.bralenor.domdeals

import com.bralenor.domcommons.utils.DOMCMSStringUtil

object DOMCMSStrings {
    private var strings = HashMap<DOMCMSEnumKeys, String>()

    fun get(key: DOMCMSEnumKeys, vararg args: Any): String {
        val string = strings.getOrDefault(key, key.key)
        return DOMCMSStringUtil.replace(string, *args)
    }
    fun set(key: DOMCMSEnumKeys, value: String) {
        strings[key] = value
    }
}
