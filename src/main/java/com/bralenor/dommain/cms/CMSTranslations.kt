/*
 * Moshi-mapped translation for one language; the plain value and the markdown value are both
 * optional and default to null when JSON omits them.
 */
package com.bralenor.dommain.cms

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

@ExcludeFromJacocoGeneratedReport
data class CMSTranslations(
    @Json(name = "languages_code")
    val languages_code: CMSLanguageCode,
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "value_md")
    val value_md: String? = null,
)
