/*
 * Process-wide CMS text store: set saves text per key, and get returns it, or else the key's own
 * key string, after DOMCMSStringUtil.replace applies args.
 */
package com.bralenor.domproduct

import com.bralenor.domcommons.utils.DOMCMSStringUtil
import java.util.HashMap

object DOMCMSStrings {
    private val strings: HashMap<DOMCMSEnumKeys, String> = HashMap()

    fun get(key: DOMCMSEnumKeys, vararg args: Any): String {
        val string = strings.getOrDefault(key, key.key)

        return DOMCMSStringUtil.replace(string, *args)
    }

    fun set(key: DOMCMSEnumKeys, value: String) {
        strings[key] = value
    }
}
