package com.bralenor.dompiecraftdsm.validations

import com.jalvafen.api.analytics.utils.a

fun NotBiggerValidation(highestSize: Int?, error: String?): Validation = object : Validation {
    override var errorMessage: String? = error

    override fun isValid(value: String): Boolean {
        // Characters matched by a::q are removed before the length is counted.
        val pureDigits = value.filterNot(a::q)
        // A null limit means there is no upper bound.
        return pureDigits.length <= (highestSize ?: Int.MAX_VALUE)
    }
}

const val highestCodeSizeKnown = 4
