/*
 * Describes a privacy request as JSON with channel, email and a plain string type.
 */
package com.bralenor.ccpa.model.datasource.dto

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only requestId is optional; it defaults to null when not given.
 */
data class PrivacyRequestRequestDto(
    @JsonProperty("channel")
    val channel: String,
    @JsonProperty("email")
    val email: String,
    @JsonProperty("requestId")
    val requestId: String? = null,
    @JsonProperty("type")
    val type: String
)
