/*
 * Describes one option group: a label, optional values, and flags that default to false unless
 * set.
 */
package com.bralenor.domproduct.domain.model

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
