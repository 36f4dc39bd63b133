package com.bralenor.domanalyticssdk.domain

/**
 * Parses an ETA range such as "20-30" into a (low, high) pair. A single value yields
 * (value, value); a blank or missing low bound yields null.
 */
fun String?.parseEtaRange(): Pair<String, String>? {
    if (isNullOrBlank()) return null
    val parts = split("-").map { it.trim() }
    val low = parts.firstOrNull().orEmpty()
    // Catches inputs like "-30" or " - 5" whose low part trims to empty.
    if (low.isEmpty()) return null
    // Both a missing and an empty high bound fall back to low, so "20" and "20-" both yield ("20",
    // "20"); extra parts after the second are ignored.
    val high = parts.getOrNull(1)?.trim()?.takeIf { it.isNotEmpty() } ?: low
    return low to high
}
