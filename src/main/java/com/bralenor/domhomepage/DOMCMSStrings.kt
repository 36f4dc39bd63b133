package com.bralenor.domhomepage

import com.bralenor.domcommons.utils.DOMCMSStringUtil

/**
 * Holds CMS strings by key; a key without a stored value falls back to its own key text.
 */
object DOMCMSStrings {

    private val strings: HashMap<DOMCMSEnumKeys, String> = HashMap()

    fun get(key: DOMCMSEnumKeys, vararg args: Any): String {
        // With nothing set for a key, the raw key text is shown and still receives the argument
        // substitution.
        return DOMCMSStringUtil.replace(strings.getOrDefault(key, key.key), *args)
    }

    fun set(key: DOMCMSEnumKeys, value: String) {
        strings[key] = value
    }
}
