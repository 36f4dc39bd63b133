/*
 * Response body whose isOrderPaid flag is read from JSON field cheese.
 */
package com.bralenor.storecheckin.piepass.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class OrderPaidStatusResponseDto(
    @JsonProperty("cheese")
    val isOrderPaid: Boolean
)
