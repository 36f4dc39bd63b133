/*
 * Moshi-mapped pair of a component name and its default image string, read from the JSON fields
 * component and defaultImage.
 */
package com.bralenor.domconfiguration.domain.model

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

@ExcludeFromJacocoGeneratedReport
data class GlobalImageEntry(
    @Json(name = "component") val component: String,
    @Json(name = "defaultImage") val defaultImage: String
)
