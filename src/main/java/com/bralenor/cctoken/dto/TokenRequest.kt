/*
 * Describes an outgoing call as method, uri, headers and body, read from JSON with either
 * capitalized or lowercase keys.
 */
package com.bralenor.cctoken.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the capitalized names and also accepts the lowercase alternates when reading.
 */
data class TokenRequest(@SerializedName(alternate = ["method"], value = "Method")
                        val method: String,
                        @SerializedName(alternate = ["uri"], value = "Uri")
                        val uri: String,
                        @SerializedName(alternate = ["headers"], value = "Headers")
                        val headerMap: Map<String, String>,
                        @SerializedName(alternate = ["body"], value = "Body")
                        var body: String)
