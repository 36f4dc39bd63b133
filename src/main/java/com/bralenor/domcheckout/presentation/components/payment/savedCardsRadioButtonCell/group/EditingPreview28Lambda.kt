/*
 * Singleton Function2 fitting a (Double?, Validation?) -> Unit parameter.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * No-op callback used by EditingPreview.
 */
internal object EditingPreview28Lambda : kotlin.jvm.functions.Function2<Double?, Validation?, Unit> {
    /**
     * A null value and a null validation are both accepted and ignored, and each call returns
     * Unit.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Double?, validation: Validation?) {}
}
