/*
 * Joins a tag and an identifier with an underscore, so "a" and "b" give "a_b".
 */
package com.bralenor.domproduct.extensions

internal fun domCustomTag(tag: String, identifier: String): String =
    tag + "_" + identifier
