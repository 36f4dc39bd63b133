/*
 * Holds what a size picker shows: the size options, the chosen size if any, an optional message
 * and a visibility flag.
 */
package com.bralenor.domproduct.presentation.data.builder.size

import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData

data class BuilderSizeViewData(
    val availableSizes: List<SizeData>,
    val selectedSize: String?,
    val unavailableSizesMessage: String?,
    val isVisible: Boolean = true
)
