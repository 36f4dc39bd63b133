/*
 * Moshi-mapped wrapper that holds a translation's language code, read from JSON "code".
 */
package com.bralenor.dommain.cms

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

@ExcludeFromJacocoGeneratedReport
data class CMSLanguageCode (
    @Json(name = "code")
    val code: String,
)
