/*
 * Maps a JSON reply with token and maskedPan keys onto CCToken, so callers can treat it like the
 * ACI result.
 */
package com.bralenor.cctoken.dto

import com.google.gson.annotations.SerializedName

data class CyberSourceResponseDto(@SerializedName("token")
                                  override val token:     String,
                                  @SerializedName("maskedPan")
                                  override val maskedPan: String): CCToken
