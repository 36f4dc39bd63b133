/*
 * Holds the click callback that receives a part option's id.
 */
package com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderInlinePartOptionAction(
    val onClick: (String) -> Unit,
)
