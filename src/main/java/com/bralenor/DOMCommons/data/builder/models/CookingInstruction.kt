/*
 * Describes a cooking instruction by code and name, with a nullable list of options.
 */
package com.bralenor.domcommons.data.builder.models

data class CookingInstruction(
    val code: String,
    val name: String,
    val options: List<CookingOption>?,
)
