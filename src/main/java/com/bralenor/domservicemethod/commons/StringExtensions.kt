/*
 * Uses the fallback only when the string is empty; a string of spaces is returned as it is.
 */
package com.bralenor.domservicemethod.commons

fun String.takeIfNotEmpty(fallback: String) = takeIf { isNotEmpty() } ?: fallback
