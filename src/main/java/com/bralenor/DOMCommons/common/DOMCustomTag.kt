package com.bralenor.domcommons.common

/**
 * Utility which allows to apply custom tag.
 *
 * @param tag an main identifier of the tag.
 * @param identifier a secondary identifier of the tag, ex: Order id.
 * @return custom tag value suffixed with identifier value.
 */
fun domCustomTag(tag: String, identifier: String) = "${tag}_${identifier}"
