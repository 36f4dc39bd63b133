/*
 * Holds the selection flag that drives the option's colors and clickability.
 */
package com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderPortionOptionState(
    val isSelected: Boolean
)
