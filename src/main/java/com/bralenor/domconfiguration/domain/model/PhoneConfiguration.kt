/*
 * Moshi-mapped phone field settings: mask and validator strings, an initialValue that may be null,
 * and an extension flag. Every field lacks a default, so each must be supplied when the object is
 * built.
 */
package com.bralenor.domconfiguration.domain.model

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

@ExcludeFromJacocoGeneratedReport
data class PhoneConfiguration(
    @Json(name = "mask") val mask: String,
    @Json(name = "validator") val validator: String,
    @Json(name = "initialValue") val initialValue: String?,
    @Json(name = "extension") val extension: Boolean
)
