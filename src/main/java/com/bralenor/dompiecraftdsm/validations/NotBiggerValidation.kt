package com.bralenor.dompiecraftdsm.validations


fun NotBiggerValidation(highestSize: Int?, error: String?): Validation = object : Validation {
    override var errorMessage: String? = error

    override fun isValid(value: String): Boolean {
        // Whitespace characters are removed before the length is counted.
        val pureDigits = value.filterNot(Char::isWhitespace)
        // A null limit means there is no upper bound.
        return pureDigits.length <= (highestSize ?: Int.MAX_VALUE)
    }
}

const val highestCodeSizeKnown = 4
