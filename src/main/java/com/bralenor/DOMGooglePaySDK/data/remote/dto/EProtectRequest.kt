/*
 * Moshi-serialized body for submitting a Google Pay token, whose header, signed message, protocol
 * version and signature travel as separate strings.
 */
package com.bralenor.domgooglepaysdk.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EProtectRequest(
    val paypageId: String,
    val reportGroup: String,
    val orderId: String,
    val id: String,
    val googlePayHeader: String,
    val googlePaySignedMessage: String,
    val googlePayProtocolVersion: String,
    val googlePaySignature: String,
)
