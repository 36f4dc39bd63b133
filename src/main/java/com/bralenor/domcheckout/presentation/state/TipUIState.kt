/*
 * Holds the tip section's display state: an optional preset tip, the raw custom entry with its
 * single error, a percentage string and a list of validations.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * Every field has a default, so TipUIState() is the empty state, and changes are made through
 * copy().
 */
@ExcludeFromJacocoGeneratedReport
data class TipUIState(
    val preTipData: TipData? = null,
    val customTipInput: String? = null,
    val customTipError: Validation? = null,
    val percentage: String? = null,
    val validations: List<Validation> = mutableListOf(),
    val shouldUseV2: Boolean = false
)
