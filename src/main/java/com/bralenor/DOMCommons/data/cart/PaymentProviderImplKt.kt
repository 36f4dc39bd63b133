package com.bralenor.domcommons.data.cart

private const val postMethod = "POST"
private const val slashSymbol = "/"
/**
 * These are template placeholder strings compared exactly against the expiry field found in the
 * tokenize body.
 */
private const val cardMonthcardExpYear2 = "%cardMonth%%cardExpYear2%"
/**
 * Matches the four-digit year placeholder. Its branch expands the year to four digits.
 */
private const val cardExpYear4 = "%cardExpYear4%"
private const val yearPattern = "yy"
