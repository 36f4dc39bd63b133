/*
 * Rewrites two-letter day ranges in store-hours text as full day names for screen readers. Day
 * names and the range connector come from CMS and fall back to English when blank. A lookup from
 * each name's first two lowercase letters back to the full name is built once. The extension then
 * replaces every range match and leaves all other text unchanged.
 */
package com.bralenor.domcommons.presentation.storeInfo

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.stringFromCMS
import java.util.Locale
import kotlin.text.RegexOption

/**
 * These top-level values are read from CMS once, when this file's properties are first
 * initialized, so later CMS changes are not picked up.
 */
private val sunday = stringFromCMS(DOMCMSEnumKeys.SUNDAY).ifBlank { "Sunday" }
private val monday = stringFromCMS(DOMCMSEnumKeys.MONDAY).ifBlank { "Monday" }
private val tuesday = stringFromCMS(DOMCMSEnumKeys.TUESDAY).ifBlank { "Tuesday" }
private val wednesday = stringFromCMS(DOMCMSEnumKeys.WEDNESDAY).ifBlank { "Wednesday" }
private val thursday = stringFromCMS(DOMCMSEnumKeys.THURSDAY).ifBlank { "Thursday" }

private val friday = stringFromCMS(DOMCMSEnumKeys.FRIDAY).ifBlank { "Friday" }

private val saturday = stringFromCMS(DOMCMSEnumKeys.SATURDAY).ifBlank { "Saturday" }
private val connector = stringFromCMS(DOMCMSEnumKeys.TO).ifBlank { "to" }

private fun getDayAbbreviation(day: String) = day.trim().take(2).lowercase(Locale.ROOT)

/**
 * Keys come from the first two letters of the CMS names, so input codes must match those letters.
 * If two names share a prefix, the later entry wins.
 */
private val dayMap = mapOf(
    getDayAbbreviation(sunday) to sunday,
    getDayAbbreviation(monday) to monday,
    getDayAbbreviation(tuesday) to tuesday,
    getDayAbbreviation(wednesday) to wednesday,
    getDayAbbreviation(thursday) to thursday,
    getDayAbbreviation(friday) to friday,
    getDayAbbreviation(saturday) to saturday,
)

// Matches 2-letter day code ranges like "su-th", "tu-sa", etc. (case-insensitive).
// Example: "Su-Th" -> groups ("Su", "Th")
private val dayRangeRegex = Regex("""\b([A-Za-z]{2})-([A-Za-z]{2})\b""", RegexOption.IGNORE_CASE)

/**
 * With the English defaults, "Open Su-Th 9-5" becomes "Open Sunday to Thursday 9-5". "9-5" is left
 * alone because the pattern needs letters.
 */
fun String.toStoreHoursAccessibilityText(): String = this
    .replace(dayRangeRegex) { match ->
        val startCode = match.groupValues[1].lowercase(Locale.ROOT)
        val endCode = match.groupValues[2].lowercase(Locale.ROOT)
        // An unknown code is kept exactly as written, so "Xy-Mo" becomes "Xy to Monday".
        val startDay = dayMap[startCode] ?: match.groupValues[1]
        val endDay = dayMap[endCode] ?: match.groupValues[2]
        "$startDay $connector $endDay"
    }
