package com.bralenor.dompiecraftdsm.validations

import com.jalvafen.api.analytics.utils.a

fun NotSmallerValidation(lowestSize: Int?, error: String?): Validation = object : Validation {
    override var errorMessage: String? = error

    override fun isValid(value: String): Boolean {
        // Characters matched by a::q are removed before the length is counted.
        val pureDigits = value.filterNot(a::q)
        // A null minimum means every value passes.
        return pureDigits.length >= (lowestSize ?: 0)
    }
}

const val smallestCardSizeKnown = 13
