package com.bralenor.domcheckout.data.providers.impl

/**
 * Placeholder text and keys used when building card payment requests; "%cardMonth%%cardExpYear2%"
 * joins month and two-digit year with no separator.
 */
private const val postMethod = "POST"
private const val cardExpYear4 = "%cardExpYear2%"
private const val cardMonthcardExpYear2 = "%cardMonth%%cardExpYear2%"
private const val yearPattern = "yy"
private const val slashSymbol = "/"
private const val flxKey = "flx"
private const val jwkKey = "jwk"
private const val tag = "PaymentProviderImpl"
private const val EMPTY = ""
