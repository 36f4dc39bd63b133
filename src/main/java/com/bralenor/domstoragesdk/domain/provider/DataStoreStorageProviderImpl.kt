/*
 * Keeps strings, booleans and Moshi-encoded objects and lists in a Preferences DataStore under
 * caller-given keys. Each save or delete is a DataStore edit; on success the new value, or null
 * for a delete, is pushed into a per-key MutableStateFlow that subscribeToChanges hands out, and
 * that flow starts at null rather than at the stored value. Reads go through storedPreferences.
 * The list helpers read the whole list, change a copy and write it all back through saveList. The
 * identifier under UUID_KEY is created on first request and reused after that.
 */
package com.bralenor.domstoragesdk.domain.provider

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import timber.log.Timber
import java.util.Collections.synchronizedList
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

class DataStoreStorageProviderImpl(
    private val moshi: Moshi,
    private val dataStore: DataStore<Preferences>,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
): DOMStorageProvider, CoroutineScope {
    /**
     * Key read and written only by getOrCreateXDpzD, getUUID, saveUUID and deleteXDpzD.
     */
    internal val UUID_KEY = stringPreferencesKey("x_dpz_d")
    /**
     * One flow per key, created by whichever of subscribeToChanges or emitUpdatedValue touches the
     * key first.
     */
    private val _fieldStateFlow: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    override suspend fun clearAllData() {
        // No flow is emitted here, so subscribers keep their last value after a clear.
        dataStore.edit { it.clear() }
    }

    override suspend fun deleteString(key: String): Boolean {
        return deleteAsync(stringPreferencesKey(key))
    }

    override suspend fun deleteBoolean(key: String): Boolean {
        return deleteAsync(booleanPreferencesKey(key))
    }

    /**
     * Objects are stored as JSON strings, so deleting one removes a string key.
     */
    override suspend fun deleteObject(key: String): Boolean {
        return deleteAsync(stringPreferencesKey(key))
    }

    override suspend fun deleteXDpzD() {
        deleteAsync(UUID_KEY)
    }

    override fun <T : Any?> subscribeToChanges(key: String): SharedFlow<T?> {
        // putIfAbsent keeps an existing flow, so every subscriber to a key shares the one that the
        // save methods emit into.
        _fieldStateFlow.putIfAbsent(key, MutableStateFlow(null))
        return try {
            _fieldStateFlow[key] as SharedFlow<T?>
        } catch (e: Exception) {
            Timber.e("subscribeToChanges", e)
            // This fallback flow is not in the map, so it never receives updates.
            MutableStateFlow(null)
        }
    }

    override suspend fun getBoolean(key: String, defaultValue: Boolean?): Boolean? {
        return getValue(booleanPreferencesKey(key), defaultValue)
    }

    override suspend fun <T : Any?> getList(key: String, clazz: Class<T>): List<T>? {
        // The empty default makes a missing key and a stored empty string both return null.
        val data = getString(key, "")

        if (data.isNullOrEmpty()) {
            return null
        }

        // For clazz String this builds the type List<String>.
        val type = Types.newParameterizedType(MutableList::class.java, clazz)
        // Malformed JSON throws to the caller here, while getObject turns the same failure into
        // null.
        return moshi.adapter<List<T>>(type).fromJson(data)
    }

    override suspend fun <T : Any?> getObject(key: String, clazz: Class<T>): T? {
        val data = getString(key, "")
        if (data.isNullOrEmpty()) {
            return null
        }

        return runCatching {
            moshi.adapter(clazz).fromJson(data)
        }.getOrNull()
    }

    override suspend fun getOrCreateXDpzD(): String {
        // When no value exists, a random UUID is generated and persisted, so later calls return
        // that same value.
        return getUUID() ?: generateUUID().also { key ->
            saveUUID(key)
        }
    }

    override suspend fun getString(key: String, defaultValue: String?): String? {
        return getValue(stringPreferencesKey(key), defaultValue)
    }

    override suspend fun <T : Any?> removeItemFromList(key: String, value: T, clazz: Class<T>): Boolean {
        val list = getList(key, clazz)
        // With no stored list this returns false without writing; remove drops only the first
        // equal element, and the list is saved even when nothing matched.
        return list?.let { synchronizedList(list.toMutableList()).run {
            remove(value)
            saveList(key, this, clazz)
        } } == true
    }

    override suspend fun saveBoolean(key: String, value: Boolean): Boolean {
        return saveAsync(booleanPreferencesKey(key), value)
            .also { if (it) emitUpdatedValue(key, value) }
    }

    override suspend fun <T : Any?> saveItemOnList(key: String, value: T, clazz: Class<T>): Boolean {
        val list = getList(key, clazz)
        // With no stored list the first item starts a new one.
        val newList = list?.toMutableList() ?: mutableListOf()

        return synchronizedList(newList).run {
            add(value)
            saveList(key, this, clazz)
        }
    }

    override suspend fun <T : Any?> saveList(key: String, value: List<T>, clazz: Class<T>): Boolean {
        val type = Types.newParameterizedType(MutableList::class.java, clazz)
        val data = moshi.adapter<List<T>>(type).toJson(value)
        return saveAsync(stringPreferencesKey(key), data)
            .also { if (it) emitUpdatedValue(key, value) }
    }

    override suspend fun <T : Any?> saveObject(
        key: String,
        value: T,
        clazz: Class<T>
    ): Boolean {
        return moshi.adapter(clazz).toJson(value)
            .let { saveAsync(stringPreferencesKey(key), it) }
            .also { if (it) emitUpdatedValue(key, value) }
    }

    override suspend fun saveString(key: String, value: String): Boolean {
        return saveAsync(stringPreferencesKey(key), value)
            .also { if (it) emitUpdatedValue(key, value) }
    }

    override suspend fun <T : Any?> updateItemFromList(
        key: String,
        index: Int,
        value: T,
        clazz: Class<T>
    ): Boolean {
        val list = getList(key, clazz)
        return list?.let {
            synchronizedList(list.toMutableList()).run {
                set(index, value)
                saveList(key, this, clazz)
            }
        } == true
    }

    private suspend fun <T> deleteAsync(key: Preferences.Key<T>): Boolean {
        return runCatching {
            dataStore.edit {
                it.remove(key)
                // The null is emitted inside the edit block, so subscribers see it before edit
                // returns.
                emitUpdatedValue(key.name, null as T)
            }
        }.isSuccess
    }

    private fun generateUUID(): String = UUID.randomUUID().toString()

    private suspend fun getUUID(): String? = storedPreferences()[UUID_KEY]

    private suspend fun <T> getValue(key: Preferences.Key<T>, defaultValue: T?): T? =
        runCatching {
            storedPreferences()[key]
        }.getOrNull() ?: defaultValue

    /**
     * The stored preferences, read through DataStore's update lock: a read of [DataStore.data]
     * while a write replaces the file can find no file and answer empty preferences. An unchanged
     * value is not written.
     */
    private suspend fun storedPreferences(): Preferences = dataStore.updateData { it }

    private suspend fun <T> emitUpdatedValue(key: String, value: T) {
        return _fieldStateFlow.getOrPut(key) {
            MutableStateFlow<Any?>(null)
        }.run {
            // A StateFlow skips a value equal to its current one, so saving the same value twice
            // notifies subscribers once.
            emit(value)
        }
    }

    /**
     * Any exception from the edit is turned into false, and no value is emitted.
     */
    private suspend fun <T> saveAsync(key: Preferences.Key<T>, value: T): Boolean =
        runCatching {
            dataStore.edit { it[key] = value }
        }.isSuccess

    private suspend fun saveUUID(key: String) {
        // Unlike saveAsync this is not wrapped, so a failed write propagates to getOrCreateXDpzD's
        // caller.
        dataStore.edit { it[UUID_KEY] = key }
    }
}
