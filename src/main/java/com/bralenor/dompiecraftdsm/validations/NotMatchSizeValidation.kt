package com.bralenor.dompiecraftdsm.validations

import com.jalvafen.api.analytics.utils.a

class NotMatchSizeValidation(
    val desiredSize: Int?,
    override var errorMessage: String?
) : Validation {
    override fun isValid(value: String): Boolean {
        val pureDigits = value.filterNot(a::q)
        // A null size means only an empty value, after filtering, passes.
        return pureDigits.length == (desiredSize ?: 0)
    }
}
