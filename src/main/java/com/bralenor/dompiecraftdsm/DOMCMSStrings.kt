/*
 * Keeps one process-wide map of CMS strings by enum key. get falls back to the key's own key text
 * when nothing was set, then fills in args through the replace util.
 */
package com.bralenor.dompiecraftdsm

import com.bralenor.dompiecraftdsm.utils.DOMPiecraftCMSStringUtil

import java.util.HashMap

object DOMCMSStrings {
    private var strings: HashMap<DOMCMSEnumKeys, String> = HashMap()

    fun get(key: DOMCMSEnumKeys, vararg args: Any): String {
        return DOMPiecraftCMSStringUtil.replace(strings.getOrDefault(key, key.key), *args)
    }

    fun set(key: DOMCMSEnumKeys, value: String) {
        strings[key] = value
    }
}
