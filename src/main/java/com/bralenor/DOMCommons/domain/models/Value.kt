/*
 * Holds one selectable value; every field is nullable, lists default null, isHidden false.
 */
package com.bralenor.domcommons.domain.models

data class Value(
    val label: String?,
    val description: String?,
    val image: String?,
    val value: String?,
    val portions: List<String>? = null,
    val parts: List<String>? = null,
    val isHidden: Boolean? = false,
)
