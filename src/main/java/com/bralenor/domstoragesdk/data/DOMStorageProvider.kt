/*
 * Declares a coroutine-based key-value storage contract for strings, booleans and class-typed
 * objects, plus local order lookup and cleanup. Every call except subscribeToChanges suspends and
 * so needs a coroutine; subscribeToChanges instead returns a Flow that emits values for one key.
 */
package com.bralenor.domstoragesdk.data

import com.bralenor.domstoragesdk.data.model.LocalOrder
import kotlinx.coroutines.flow.Flow

interface DOMStorageProvider {
    suspend fun getString(key: String, defaultValue: String?): String?
    suspend fun saveString(key: String, value: String): Boolean
    suspend fun deleteString(key: String): Boolean

    suspend fun getBoolean(key: String, defaultValue: Boolean?): Boolean
    suspend fun saveBoolean(key: String, value: Boolean): Boolean
    suspend fun deleteBoolean(key: String): Boolean

    /**
     * The Class argument lets implementations pick a type-specific converter, because T is erased
     * at runtime.
     */
    suspend fun <T> getObject(key: String, clazz: Class<T>): T?
    suspend fun <T> saveObject(key: String, value: T, clazz: Class<T>): Boolean
    suspend fun deleteObject(key: String): Boolean

    suspend fun getAllLocalOrders(): List<LocalOrder>
    suspend fun deleteOldOrders()

    fun <T> subscribeToChanges(key: String): Flow<T?>

    suspend fun getOrCreateXDpzD(): String?
    suspend fun deleteXDpzD()
}
