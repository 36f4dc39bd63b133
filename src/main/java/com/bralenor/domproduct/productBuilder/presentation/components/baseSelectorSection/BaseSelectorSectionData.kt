/*
 * Holds the section title, the bases on offer and the selected base, which defaults to null and an
 * empty list respectively.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection

import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData

data class BaseSelectorSectionData(
    val titleBaseSection: String,
    val availableBases: List<BaseData> = emptyList(),
    val selectedBase: String? = null,
)
