/*
 * Reads a requestId from JSON; the field is nullable, so callers must handle null.
 */
package com.bralenor.ccpa.model.datasource.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class PrivacyAuthenticationResponseDto(
    @JsonProperty("requestId")
    val requestId: String?
)
