/*
 * Looks up an enum constant by exact, case-sensitive name and falls back to a default or to null
 * when no constant matches.
 */
package com.bralenor.domcommons.extensions

inline fun <reified T : Enum<T>> String.asEnumOrDefault(defaultValue: T): T =
    enumValues<T>().firstOrNull { it.name == this@asEnumOrDefault } ?: defaultValue

inline fun <reified T : Enum<T>> String.asEnumOrNull(): T? =
    enumValues<T>().firstOrNull { it.name == this@asEnumOrNull }
