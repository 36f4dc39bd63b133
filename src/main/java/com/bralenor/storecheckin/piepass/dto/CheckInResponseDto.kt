/*
 * Response body of check-in verification, mapped from the JSON field checkedIn.
 */
package com.bralenor.storecheckin.piepass.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class CheckInResponseDto(
    @JsonProperty("checkedIn")
    val checkedIn : Boolean
)
