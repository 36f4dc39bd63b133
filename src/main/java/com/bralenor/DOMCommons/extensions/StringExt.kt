/*
 * Standalone String helpers that reformat text for display or tidy input before it is used or sent
 * as optional GraphQL input; none keeps state, and each returns a new value without changing its
 * receiver.
 */
package com.bralenor.domcommons.extensions

import com.apollographql.apollo.api.Optional
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

/**
 * Group 1 is the anchor's inner text, matched lazily so each anchor ends at its own closing tag
 * rather than the last one in the string.
 */
private val HTML_ANCHOR_REGEX = Regex("<a\\s[^>]*>(.*?)</a>", RegexOption.IGNORE_CASE)

/**
 * Existing dollar signs are removed first, so "$5" and "5" both give "$5".
 */
fun String.addDollarSymbol(): String = "$${this.replace("$", "")}"

/**
 * Only null or empty input gives an empty string; other text must be an ISO local date-time with a
 * time part, or parse throws.
 */
fun String?.convertDateIntoTimeIsoFormat(): String = this?.takeIf { it.isNotEmpty() }?.let {
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    val time = LocalDateTime.parse(it, formatter)
    time.format(DateTimeFormatter.ofPattern("MMM dd 'at' hh:mm a"))
}.orEmpty()

fun String.digitsOnly(): String {
    val buffer = StringBuilder()
    for (i in this.indices) {
        if (this[i].isDigit()) buffer.append(this[i])
    }
    return buffer.toString()
}

/**
 * Only the part before "T" is compared with today's yyyy-MM-dd, so a date alone or a full
 * timestamp both work; null gives false.
 */
fun String?.isDateStringToday(): Boolean = try {
    val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val todayDate = LocalDateTime.now().format(pattern)

    this?.substringBefore("T") == todayDate
} catch (e: Exception) {
    false
}

fun String?.presentIfNotNullOrBlank(): Optional<String> =
    if (this.isNullOrBlank()) Optional.absent() else Optional.present(this)

/**
 * Every "# title" occurrence is removed, ignoring case and any whitespace before or after the
 * hash, and the result is trimmed.
 */
fun removeTitleAfterHash(description: String, title: String): String {
    // The title goes into the pattern quoted, so regex characters in it match literally.
    val pattern = "(?i)\\s*#\\s*${Pattern.quote(title)}"
    val regex = Pattern.compile(pattern)

    return regex.matcher(description).replaceAll("").trim()
}

fun String.requiredField(): String = if (isNotEmpty()) "$this*" else this

fun String.stripHtmlAnchors(): String = this.replace(HTML_ANCHOR_REGEX) { match ->
    match.groupValues[1]
}

fun String?.toIntOrZero() = this?.toIntOrNull() ?: 0

fun String.trademark(): String = if (isNotEmpty()) "$this®" else this
