/*
 * Moshi-parsed reply to an EProtectRequest; message and responseTime become null when the JSON
 * omits them.
 */
package com.bralenor.domgooglepaysdk.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EProtectResponse(
    val orderId: String,
    val paypageRegistrationId: String,
    val response: String,
    val message: String? = null,
    val responseTime: String? = null,
)
