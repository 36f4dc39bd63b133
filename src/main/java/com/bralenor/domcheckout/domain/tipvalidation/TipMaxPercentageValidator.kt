package com.bralenor.domcheckout.domain.tipvalidation

import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.domain.model.tip.isTipPercentageWithinThreshold
import com.bralenor.dompiecraftdsm.validations.Validation

class TipMaxPercentageValidator( private val tipData: TipData, override var errorMessage: String?): Validation {
    override fun isValid(value: String): Boolean {
        // Blank is accepted here so only the empty-or-number validator decides on empty input.
        if(value.isEmpty()) return true
        // Throws on non-numeric text, so this relies on input already being a parseable number.
        return tipData.isTipPercentageWithinThreshold(value.toDouble())
    }
}
