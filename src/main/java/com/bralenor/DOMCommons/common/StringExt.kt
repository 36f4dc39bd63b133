package com.bralenor.domcommons.common

import com.apollographql.apollo.api.Optional
import java.util.regex.Pattern

/**
 * Keeps only characters for which isDigit is true, so "(555) 123-4567" becomes "5551234567".
 */
fun String.digitsOnly(): String {
    val filterText = StringBuilder()

    for (char in this) {
        if (char.isDigit()) {
            filterText.append(char)
        }
    }
    return filterText.toString()
}

/**
 * Blank or null input becomes absent, so the field is left out of the request instead of sent
 * empty.
 */
fun String?.presentIfNotNullOrBlank(): Optional<String?> {
    return if(this.isNullOrBlank()) Optional.absent() else Optional.present(this)
}

/**
 * Extension function: Removes '#' + title, if found.
 *
 * This function takes a base string and a title, then uses a regular expression to find any occurrence
 * of '#' (with optional surrounding whitespace) followed by the title. If the '# title' pattern is found, it is removed from the base string.
 * The function uses case-insensitive matching to ensure that '# Title', '# title', '# TiTle', etc. are all recognized and removed.
 *
 * @param description The original string from which the pattern will be removed.
 * @param title The title string that follows '#' and should be removed.
 * @return The trimmed base string with the '# title' pattern removed. If the pattern is not found, the trimmed original base string is returned.
 *
 * This function is useful for cleaning up text by removing specific patterns.
 */
fun removeTitleAfterHash(description: String, title: String): String {
    // Pattern.quote makes regex characters in title match literally, so "C++" matches only that
    // exact text; every occurrence is removed, not only the first.
    val pattern = ("(?i)\\s*#\\s*" + Pattern.quote(title)).toPattern()
    val matcher = pattern.matcher(description)
    val resultDescription = matcher.replaceAll("")
    return resultDescription.trim()
}

/**
 * Null or non-numeric text, including values beyond Int range, gives 0.
 */
fun String?.toIntOrZero() = this?.toIntOrNull() ?: 0
