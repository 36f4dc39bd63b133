package com.bralenor.dompiecraftdsm.components.sizeSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Defines a Data class that contains size model data and selected size code for SizeSelector
 *
 * @param availableSizes List of size data to display on the list
 *
 * @param selectedSize The size code selected
 */

@ExcludeFromJacocoGeneratedReport
data class SizeSelectorData(
    val availableSizes: List<SizeData>,
    val selectedSize: String?
)
