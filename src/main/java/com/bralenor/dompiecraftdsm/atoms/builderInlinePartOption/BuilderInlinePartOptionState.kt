/*
 * Carries whether a part option is currently selected.
 */
package com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderInlinePartOptionState(
    val isSelected: Boolean,
)
