/*
 * Gson model of the top-level geocoder response: its list of results and its status string.
 */
package com.bralenor.geocoder.model

import com.google.gson.annotations.SerializedName

data class GeoCoderDTO (@SerializedName("results") val results : List<GeoCoderResult>,
                        @SerializedName("status") val status : String)
