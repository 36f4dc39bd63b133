package com.bralenor.domproduct.extensions

import com.bralenor.dompiecraftdsm.extensions.isFalse

private const val DELIMITER = '.'

/**
 * Splits an add-more-toppings error message at its first [DELIMITER] into a title and a description.
 * If either part is blank, or the description consists only of delimiters, the whole message is
 * returned as the description with no title.
 */
internal fun splitAddingToppingsError(errorMessage: String): Pair<String?, String?> {
    // With limit 2 only the first delimiter splits, so "Oops. Try again. Later" gives "Oops" and
    // "Try again. Later".
    val segments = errorMessage
        .split(DELIMITER, limit = 2)
        .map(String::trim)
    val title = segments.firstOrNull()
    val description = segments.getOrNull(1)

    // A message like "Error..." leaves "." as description, which is rejected so no lone
    // punctuation shows as text.
    return if (title.isNullOrBlank().isFalse() &&
        description.isNullOrBlank().isFalse() &&
        description?.all { it == DELIMITER }.isFalse()
    )
        title to description
    else
        null to errorMessage
}
