package com.bralenor.dompiecraftdsm.utils

/**
 * Creates a `String` composed of the [tag] and the [identifier] separated by an underscore -> `tag_identifier`
 */
fun domCustomTag(tag: String, identifier: String) =
    "${tag}_${identifier}"
