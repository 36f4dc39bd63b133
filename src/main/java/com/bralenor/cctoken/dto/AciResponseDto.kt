/*
 * Maps a JSON reply whose TOKEN_ID and ACCT_NUM keys fill the CCToken fields.
 */
package com.bralenor.cctoken.dto

import com.google.gson.annotations.SerializedName

data class AciResponseDto(@SerializedName("TOKEN_ID") override val token:     String,
                          @SerializedName("ACCT_NUM") override val maskedPan: String): CCToken
