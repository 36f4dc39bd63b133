package com.bralenor.domcommons.domain.models

/**
 * MobileRecaptcha: Defines the TOGGLE configuration model.
 */

data class MobileRecaptcha(
    val enabled: Boolean,
    val fallbackToken: String,
    val siteKey: String,
)
