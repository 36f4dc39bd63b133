/*
 * Minimal suspending contract for saving and reading boolean preferences by key.
 */
package com.bralenor.domstoragesdk.domain.provider

interface LegacyStorageProvider {

    suspend fun saveBoolean(key: String, value: Boolean): Boolean

    suspend fun getBoolean(key: String, defaultValue: Boolean?): Boolean?

}
