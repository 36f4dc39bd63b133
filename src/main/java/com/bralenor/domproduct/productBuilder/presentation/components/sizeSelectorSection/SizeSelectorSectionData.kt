package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection

import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData

/**
 * Represents the data state of the product builder's size selector section.
 */
public data class SizeSelectorSectionData(
    val availableSizes: List<SizeData>,
    val selectedSize: String?,
    val unavailableSizesMessage: String? = null,
)
