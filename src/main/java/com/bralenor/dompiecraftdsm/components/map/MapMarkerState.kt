/*
 * Holds whether a marker is selected; MapMarker re-renders its pin when this changes.
 */
package com.bralenor.dompiecraftdsm.components.map

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class MapMarkerState (
    val isSelected:Boolean = false,
)
