/*
 * Lists tracker themes with display labels; only GOLDEN reports itself as premium.
 */
package com.bralenor.dompiecraftdsm.theme.tracker

enum class TrackerThemeOptions(val label: String) {
    DEFAULT("Default"),
    GOLDEN("Golden");

    fun isPremium(): Boolean {
        return this == GOLDEN
    }
}
