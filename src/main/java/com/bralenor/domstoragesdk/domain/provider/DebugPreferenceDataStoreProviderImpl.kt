/*
 * Stores the debug theme selection in a preferences DataStore under one string key. All three
 * methods share that key and use the default when it is absent.
 */
package com.bralenor.domstoragesdk.domain.provider

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DebugPreferenceDataStoreProviderImpl(
    private val dataStore: DataStore<Preferences>
) : DebugPreferenceDataStoreProvider {

    private val trackerPremiumThemeKey =
        stringPreferencesKey(DebugPreferenceDataStoreProvider.TRACKER_PREMIUM_THEME_KEY)

    override suspend fun getTrackerPremiumThemeSelection(): String =
        runCatching {
            // Reads only the current snapshot. A read failure or a missing key falls through to
            // the default instead of throwing.
            dataStore.data.first()[trackerPremiumThemeKey]
        }.getOrNull() ?: DebugPreferenceDataStoreProvider.TRACKER_PREMIUM_THEME_DEFAULT

    override suspend fun saveTrackerPremiumThemeSelection(value: String): Boolean =
        runCatching {
            // The returned Boolean only reports that the edit completed without an exception.
            dataStore.edit { prefs -> prefs[trackerPremiumThemeKey] = value }
        }.isSuccess

    /**
     * Emits on each store update. Unlike the getter, read errors reach the collector.
     */
    override fun trackerPremiumThemeSelectionFlow(): Flow<String> =
        dataStore.data.map { prefs ->
            prefs[trackerPremiumThemeKey]
                ?: DebugPreferenceDataStoreProvider.TRACKER_PREMIUM_THEME_DEFAULT
        }
}
