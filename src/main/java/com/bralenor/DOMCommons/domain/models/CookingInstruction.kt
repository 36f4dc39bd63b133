/*
 * Carries a cooking instruction's code and name; options may be null.
 */
package com.bralenor.domcommons.domain.models

data class CookingInstruction(
    val code: String,
    val name: String,
    val options: List<CookingOption>?
)
