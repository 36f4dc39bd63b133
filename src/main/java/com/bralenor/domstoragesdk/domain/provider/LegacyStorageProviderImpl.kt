/*
 * Boolean preferences over the injected SharedPreferences.
 */
package com.bralenor.domstoragesdk.domain.provider

import android.content.SharedPreferences
import androidx.core.content.edit

class LegacyStorageProviderImpl(
    private val sharedPreferences: SharedPreferences
) : LegacyStorageProvider {

    override suspend fun saveBoolean(key: String, value: Boolean): Boolean {
        return try {
            // edit applies asynchronously here, so true means queued, not persisted.
            sharedPreferences.edit { putBoolean(key, value) }
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun getBoolean(key: String, defaultValue: Boolean?): Boolean? {
        // A null default returns null without reading; otherwise a missing key yields the default.
        return defaultValue?.let {
            sharedPreferences.getBoolean(key, it)
        }
    }

}
