/*
 * Moshi-mapped entry that pairs a key with its list of per-language translations.
 */
package com.bralenor.dommain.cms

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

@ExcludeFromJacocoGeneratedReport
data class CMSItems(
    @Json(name = "key")
    val key: String,
    @Json(name = "translations")
    val translations: List<CMSTranslations>
)
