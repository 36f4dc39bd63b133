/*
 * Request body that serializes pulseOrderGuid under the JSON key orderId.
 */
package com.bralenor.storecheckin.piepass.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class OrderPaidStatusRequestDto(
    @JsonProperty("orderId")
    val pulseOrderGuid: String
)
