package com.bralenor.domcommons.domain.models

/**
 * One cooking option: the group name (or code) and the chosen value.
 */
data class CookingOption(
    val name: String,
    val value: String
)
