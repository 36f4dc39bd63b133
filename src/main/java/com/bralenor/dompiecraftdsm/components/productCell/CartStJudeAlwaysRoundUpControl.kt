/*
 * Carries a nullable enabled flag and a nullable checkbox label, which default to false and to an
 * empty string.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CartStJudeAlwaysRoundUpControl(
    val isEnabled: Boolean? = false,
    val checkBoxLabel: String? = ""
)
