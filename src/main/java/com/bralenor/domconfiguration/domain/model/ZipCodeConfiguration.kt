/*
 * Moshi-mapped zip code field settings where every field has a default: a five-# mask,
 * NUMBER_PASSWORD input and no capitalization.
 */
package com.bralenor.domconfiguration.domain.model

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.squareup.moshi.Json

@ExcludeFromJacocoGeneratedReport
data class ZipCodeConfiguration(
    @Json(name = "mask") val mask: String = "#####",
    @Json(name = "inputType") val inputType: InputType = InputType.NUMBER_PASSWORD,
    @Json(name = "autocapitalizationType") val autocapitalizationType: CapitalizationType = CapitalizationType.NONE,
) {
    /**
     * True only when the code is 1, which is ALL_CHARACTERS; with the NONE default the code is 0,
     * so this gives false.
     */
    fun isTextAllCaps() = autocapitalizationType.value == 1
}
