/*
 * Maps a string to an enum constant by exact, case-sensitive name match.
 */
package com.bralenor.domcommons.common

inline fun <reified T : Enum<T>> String.asEnumOrDefault(defaultValue: T) =
    enumValues<T>().find { it.name == this } ?: defaultValue

inline fun <reified T : Enum<T>> String.asEnumOrNull() =
    enumValues<T>().find { it.name == this }
