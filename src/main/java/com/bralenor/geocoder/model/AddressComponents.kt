/*
 * Gson model of one address component in a geocoder result, mapped from its snake_case JSON keys.
 */
package com.bralenor.geocoder.model

import com.google.gson.annotations.SerializedName

data class AddressComponents(@SerializedName("long_name") val longName : String,
                             @SerializedName("short_name") val shortName : String,
                             @SerializedName("types") val types : List<String>)
