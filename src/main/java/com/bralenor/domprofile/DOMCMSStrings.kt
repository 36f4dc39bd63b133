/*
 * Keeps CMS string overrides in one process-wide map; get formats the stored value with args, or
 * the key's own key text when nothing was set.
 */
package com.bralenor.domprofile

import com.bralenor.domcommons.utils.DOMCMSStringUtil

object DOMCMSStrings {
    private var strings = hashMapOf<DOMCMSEnumKeys, String>()

    /**
     * Before set is called for a key, callers get key.key passed through DOMCMSStringUtil.replace.
     */
    fun get(key: DOMCMSEnumKeys, vararg args: Any) =
        DOMCMSStringUtil.replace(
            strings.getOrDefault(key, key.key), *args
        )

    fun set(key: DOMCMSEnumKeys, value: String) {
        strings[key] = value
    }
}
