/*
 * Carries a channel and an email, bound by Jackson to JSON keys of the same names.
 */
package com.bralenor.ccpa.model.datasource.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class OptOutRequest(
    @JsonProperty("channel")
    val channel: String,
    @JsonProperty("email")
    val email: String
)
