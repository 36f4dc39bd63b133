/*
 * Accessibility labels: a click label when idle, and an optional label that replaces the semantics
 * while loading.
 */
package com.bralenor.dompiecraftdsm.components.addButtonCTA

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class AddButtonCTALabelData(
    val onClickLabel: String,
    val loadingLabel: String? = null,
)
