/*
 * Parsed route answer; routes stays null when the JSON omits it.
 */
package com.bralenor.dtm.api.model

import com.google.gson.annotations.SerializedName

data class CustomerRouteResponseDto(
    @SerializedName("routes")
    val routes: List<Route>?
)
