/*
 * Carries an email, a code and a requestId, all non-null strings mapped to JSON keys of the same
 * names.
 */
package com.bralenor.ccpa.model.datasource.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class PrivacyValidationRequestDto(
    @JsonProperty("email")
    val email: String,
    @JsonProperty("code")
    val code: String,
    @JsonProperty("requestId")
    val requestId: String
)
