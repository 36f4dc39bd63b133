/*
 * Holds the callback that receives the `id` of the tapped option.
 */
package com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderPortionOptionAction(
    val onClick: (id: String) -> Unit,
)
