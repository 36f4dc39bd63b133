/*
 * Carries what the builder base section shows: its title, the bases to choose from, the current
 * choice and whether the section is visible.
 */
package com.bralenor.domproduct.presentation.data.builder.base

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData

/**
 * Only titleBaseSection and isVisible must be passed; selectedBase defaults to null and
 * availableBases to an empty list.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderBaseViewData(
    val titleBaseSection: String,
    val availableBases: List<BaseData> = emptyList(),
    val selectedBase: String? = null,
    val isVisible: Boolean
)
