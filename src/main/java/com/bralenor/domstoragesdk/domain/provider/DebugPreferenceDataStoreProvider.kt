/*
 * Defines reading, saving and observing one debug theme-selection string, along with its storage
 * key and its fallback value.
 */
package com.bralenor.domstoragesdk.domain.provider

import kotlinx.coroutines.flow.Flow

/**
 * Debug-build preference storage.
 */
interface DebugPreferenceDataStoreProvider {
    suspend fun getTrackerPremiumThemeSelection(): String
    suspend fun saveTrackerPremiumThemeSelection(value: String): Boolean
    fun trackerPremiumThemeSelectionFlow(): Flow<String>

    companion object {
        const val TRACKER_PREMIUM_THEME_KEY = "debug_tracker_premium_theme"
        // The getter and the flow return this whenever no value is stored under the key.
        const val TRACKER_PREMIUM_THEME_DEFAULT = "Default"
    }
}
