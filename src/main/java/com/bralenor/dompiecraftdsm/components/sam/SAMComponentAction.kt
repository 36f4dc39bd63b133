/*
 * Bundles two click callbacks into one value, one for each icon.
 */
package com.bralenor.dompiecraftdsm.components.sam

data class SAMComponentAction(
    val onLeadingIconClick: () -> Unit,
    val onTrailingIconClick: () -> Unit
)
