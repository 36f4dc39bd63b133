/*
 * Tests a card number against a brand's regex first, then against its numeric prefix ranges.
 */
package com.bralenor.domcheckout.domain.cardvalidation

import android.util.Range

data class CardMatchInfo(
    val basicRegex: Regex,
    val ranges: List<Range<Int>> = emptyList(),
) {
    fun recognize(input: String): Boolean {
        return if (basicRegex.containsMatchIn(input)) {
            true
        } else {
            // Compares as many leading digits as range.lower has: "2500…" against 2221..2720 reads
            // 2500, which is inside. Non-digit or empty input gives false.
            ranges.any { range ->
                input.take(range.lower.toString().length).toIntOrNull()?.let { range.contains(it) }
                    ?: false
            }
        }
    }
}
