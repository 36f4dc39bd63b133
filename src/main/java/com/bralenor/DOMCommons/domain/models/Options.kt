/*
 * Describes an option group; omitted Boolean flags default to false, yet each may still be null.
 */
package com.bralenor.domcommons.domain.models

data class Options(
    val id: String?,
    val additional: Boolean? = false,
    val label: String?,
    val scroll: Boolean? = false,
    val values: List<Value>?,
    val type: String? = null,
    val hasParts: Boolean? = false,
    val hasPortions: Boolean? = false,
    val description: String? = null,
)
