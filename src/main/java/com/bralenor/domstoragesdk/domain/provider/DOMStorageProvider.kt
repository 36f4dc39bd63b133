/*
 * Declares a key-value storage contract of mostly suspending operations: typed objects and lists
 * are saved, read and edited by key with an explicit Class for the element type, strings and
 * booleans have their own setters, getters and deletes, and subscribeToChanges exposes a
 * SharedFlow of nullable values for one key. Most writes report success as a Boolean; clearAllData
 * and deleteXDpzD return nothing.
 */
package com.bralenor.domstoragesdk.domain.provider

import kotlinx.coroutines.flow.SharedFlow

interface DOMStorageProvider {

    suspend fun <T> saveObject(key: String, value: T, clazz: Class<T>): Boolean

    suspend fun <T> saveList(key: String, value: List<T>, clazz: Class<T>): Boolean

    suspend fun <T> getObject(key: String, clazz: Class<T>): T?

    suspend fun <T> getList(key: String, clazz: Class<T>): List<T>?

    fun <T> subscribeToChanges(key: String): SharedFlow<T?>

    suspend fun <T> saveItemOnList(key: String, value: T, clazz: Class<T>): Boolean

    suspend fun <T> updateItemFromList(key: String, index: Int, value: T, clazz: Class<T>): Boolean

    suspend fun <T> removeItemFromList(key: String, value: T, clazz: Class<T>): Boolean

    suspend fun deleteObject(key: String): Boolean

    suspend fun saveString(key: String, value: String): Boolean

    suspend fun getString(key: String, defaultValue: String?): String?

    suspend fun saveBoolean(key: String, value: Boolean): Boolean

    suspend fun getBoolean(key: String, defaultValue: Boolean?): Boolean?

    suspend fun deleteString(key: String): Boolean

    suspend fun deleteBoolean(key: String): Boolean

    suspend fun clearAllData()

    suspend fun getOrCreateXDpzD(): String

    suspend fun deleteXDpzD()
}
