/*
 * Holds CMS-supplied homepage strings in memory. set stores one value per key, and get takes that
 * value, or the key's raw text if unset, and passes it with the args through
 * DOMCMSStringUtil.replace.
 */
package com.bralenor.domhomepage

import com.bralenor.domcommons.utils.DOMCMSStringUtil
import java.util.HashMap

object DOMHomepageCMSStrings {
    private var strings = HashMap<DOMHomepageCMSEnumKeys, String>()

    operator fun get(
        key: DOMHomepageCMSEnumKeys,
        vararg args: Any,
    ): String {
        val baseString = strings.getOrDefault(key, key.key)
        return DOMCMSStringUtil.replace(baseString, *args)
    }

    operator fun set(
        key: DOMHomepageCMSEnumKeys,
        value: String,
    ) {
        strings[key] = value
    }
}
