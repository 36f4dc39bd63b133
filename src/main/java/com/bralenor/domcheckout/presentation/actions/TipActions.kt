/*
 * Groups the tip callbacks into one value, so a caller passes one object instead of five lambdas.
 */
package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * Only validateCustomInputBeforeProceeding returns a value, a Boolean for the given string; the
 * other four return Unit.
 */
@ExcludeFromJacocoGeneratedReport
data class TipActions(
    val clearCustomTipInput: () -> Unit,
    val onCustomTipChanged: (String) -> Unit,
    val onCustomTipFocused: () -> Unit,
    val validateCustomInputBeforeProceeding: (String) -> Boolean,
    val setTipAmount: (Double?, Validation?) -> Unit
)
