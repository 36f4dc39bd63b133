/*
 * Configures tokenization with a provider, canSave and enabled flags, and the request to send,
 * taking keys in either letter case.
 */
package com.bralenor.cctoken.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson matches tokenType by constant name, such as ACI; tokenType and request are nullable, so
 * callers must handle templates without them.
 */
data class TokenizeTemplate(@SerializedName(alternate = ["tokenType"], value = "TokenType")
                            val tokenType: TokenType?,
                            @SerializedName(alternate = ["canSave"], value = "CanSave")
                            val canSave: Boolean,
                            @SerializedName(alternate = ["enabled"], value = "Enabled")
                            val enabled: Boolean,
                            @SerializedName(alternate = ["request"], value = "Request")
                            val request: TokenRequest?)
