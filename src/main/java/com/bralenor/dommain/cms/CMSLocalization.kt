/*
 * Moshi-mapped root that holds the list of keyed entries, read from JSON "localization".
 */
package com.bralenor.dommain.cms

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

@ExcludeFromJacocoGeneratedReport
data class CMSLocalization(
    @Json(name = "localization")
    val localization: List<CMSItems>
)
