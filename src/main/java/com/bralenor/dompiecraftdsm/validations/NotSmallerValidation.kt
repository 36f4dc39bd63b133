package com.bralenor.dompiecraftdsm.validations


fun NotSmallerValidation(lowestSize: Int?, error: String?): Validation = object : Validation {
    override var errorMessage: String? = error

    override fun isValid(value: String): Boolean {
        // Whitespace characters are removed before the length is counted.
        val pureDigits = value.filterNot(Char::isWhitespace)
        // A null minimum means every value passes.
        return pureDigits.length >= (lowestSize ?: 0)
    }
}

const val smallestCardSizeKnown = 13
