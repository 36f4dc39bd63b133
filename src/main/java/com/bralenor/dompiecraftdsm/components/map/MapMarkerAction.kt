/*
 * Carries the click handler that MapMarker runs before reporting the click.
 */
package com.bralenor.dompiecraftdsm.components.map

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class MapMarkerAction(
    val onClick: () -> Unit
)
