/*
 * Reads a token from the JSON key token; it may be null.
 */
package com.bralenor.cctoken.dto

import com.google.gson.annotations.SerializedName

data class BraintreeTokenResponse(@SerializedName("token")
                                  val token: String?)
