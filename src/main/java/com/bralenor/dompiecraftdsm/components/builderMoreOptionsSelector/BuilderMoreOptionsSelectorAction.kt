/*
 * Wraps the tap callback that BuilderMoreOptionsSelector hands to its clickable strip.
 */
package com.bralenor.dompiecraftdsm.components.builderMoreOptionsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderMoreOptionsSelectorAction(
    val onClick: () -> Unit
)
