package com.bralenor.domcommons.data.builder.models

/**
 * One cooking option: the group name (or code) and the chosen value.
 */
data class CookingOption(
    val name: String,
    val value: String
)
