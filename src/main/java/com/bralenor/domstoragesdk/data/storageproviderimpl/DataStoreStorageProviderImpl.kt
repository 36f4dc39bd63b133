/*
 * Stores strings, booleans and Moshi-serialized objects in a Preferences DataStore under names
 * chosen by the caller. It also keeps one in-memory StateFlow per name so callers can watch values
 * written or removed through this class. Reads and writes go through getValue, saveAsync and
 * deleteAsync, which turn DataStore exceptions into defaults or false. A successful save, and each
 * delete, then pushes the new value or null into the flow that subscribeToChanges hands out. Local
 * orders are objects whose names start with a shared prefix; they are listed by scanning all keys
 * and pruned by age.
 */
package com.bralenor.domstoragesdk.data.storageproviderimpl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bralenor.domstoragesdk.data.DOMStorageProvider
import com.bralenor.domstoragesdk.data.model.LocalOrder
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class DataStoreStorageProviderImpl(
    private val moshi: Moshi,
    private val dataStore: DataStore<Preferences>,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : DOMStorageProvider, CoroutineScope {
    internal val UUID_KEY = stringPreferencesKey("x_dpz_d")
    /**
     * Both subscribeToChanges and emitUpdatedValue create entries here on demand, starting at
     * null, so a name maps to one flow whatever the value type.
     */
    private val _fieldStateFlow = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val LOCAL_ORDER_PREFIX_KEY = "local_order_"
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 milliseconds, which fits in an Int.
     */
    private val TWO_HOURS_IN_MILLIS = 2 * 60 * 60 * 1000

    override suspend fun getString(
        key: String,
        defaultValue: String?,
    ): String? = getValue(stringPreferencesKey(key), defaultValue)

    override suspend fun saveString(
        key: String,
        value: String,
    ): Boolean {
        val result = saveAsync(stringPreferencesKey(key), value)
        if (result) {
            emitUpdatedValue(key, value)
        }
        return result
    }

    override suspend fun deleteString(key: String): Boolean = deleteAsync(stringPreferencesKey(key))

    override suspend fun getBoolean(
        key: String,
        defaultValue: Boolean?,
    ): Boolean = getValue(booleanPreferencesKey(key), defaultValue) ?: false

    override suspend fun saveBoolean(
        key: String,
        value: Boolean,
    ): Boolean {
        val result = saveAsync(booleanPreferencesKey(key), value)
        if (result) {
            emitUpdatedValue(key, value)
        }
        return result
    }

    override suspend fun deleteBoolean(key: String): Boolean = deleteAsync(booleanPreferencesKey(key))

    override suspend fun <T> getObject(
        key: String,
        clazz: Class<T>,
    ): T? {
        val json = getString(key, "")
        // The empty-string default makes a missing key return null, and JSON that Moshi cannot
        // parse also gives null.
        return if (json.isNullOrEmpty()) return null else moshi.adapter(clazz).runCatching { fromJson(json) }.getOrNull()
    }

    override suspend fun <T> saveObject(
        key: String,
        value: T,
        clazz: Class<T>,
    ): Boolean {
        val json = moshi.adapter(clazz).toJson(value)
        val result = saveAsync(stringPreferencesKey(key), json)
        if (result) {
            // Subscribers receive the object itself, not its JSON text.
            emitUpdatedValue(key, value)
        }
        return result
    }

    override suspend fun deleteObject(key: String): Boolean = deleteAsync(stringPreferencesKey(key))

    override fun <T> subscribeToChanges(key: String): Flow<T> {
        _fieldStateFlow.putIfAbsent(key, MutableStateFlow(null))
        // A new collector gets the latest value first, or null if nothing has been emitted yet.
        return _fieldStateFlow[key] as Flow<T>
    }

    /**
     * If nothing is stored, a random UUID string is generated, saved and returned, so later calls
     * return that same value; subscribers are not notified.
     */
    override suspend fun getOrCreateXDpzD(): String = getUUID().first() ?: generateUUID().also { saveUUID(it) }

    // Removes locally stored orders older than two hours.
    override suspend fun deleteOldOrders() {
        // An order whose dateTime is three hours before now falls below this cutoff and is
        // deleted.
        val twoHoursAgo = System.currentTimeMillis() - TWO_HOURS_IN_MILLIS
        getAllLocalOrders().forEach {
            if (it.dateTime < twoHoursAgo) {
                deleteObject("$LOCAL_ORDER_PREFIX_KEY${it.orderId}")
            }
        }
    }

    override suspend fun getAllLocalOrders(): List<LocalOrder> {
        val orders = mutableListOf<LocalOrder>()
        // Takes one snapshot of the keys; each match is read again through getObject, and entries
        // that fail to parse are skipped.
        val allPreferences = dataStore.data.first().asMap()

        allPreferences.keys.forEach { key ->
            if (key.name.startsWith(LOCAL_ORDER_PREFIX_KEY)) {
                // For the key local_order_42 this gives 42.
                val orderId = key.name.removePrefix(LOCAL_ORDER_PREFIX_KEY)
                getObject("$LOCAL_ORDER_PREFIX_KEY$orderId", LocalOrder::class.java)?.let { orders.add(it) }
            }
        }

        return orders
    }

    override suspend fun deleteXDpzD() {
        deleteAsync(UUID_KEY)
    }

    private fun getUUID() = dataStore.data.map { it[UUID_KEY] }

    private suspend fun saveUUID(uuid: String) {
        dataStore.edit { it[UUID_KEY] = uuid }
    }

    private fun generateUUID(): String = UUID.randomUUID().toString()

    private suspend fun <T> getValue(
        key: Preferences.Key<T>,
        defaultValue: T?,
    ): T? = runCatching { dataStore.data.firstOrNull()?.get(key) }.getOrNull() ?: defaultValue

    private suspend fun <T> saveAsync(
        key: Preferences.Key<T>,
        value: T,
    ): Boolean = runCatching { dataStore.edit { preferences -> preferences[key] = value } }.isSuccess

    private suspend fun <T> deleteAsync(key: Preferences.Key<T>): Boolean =
        runCatching {
            dataStore.edit {
                it.remove(key)
                // Subscribers get null from inside the edit transform, before the edit completes.
                emitUpdatedValue<T>(key.name, null)
            }
        }.isSuccess

    internal suspend fun <T> emitUpdatedValue(
        key: String,
        value: T?,
    ) {
        val stateFlow = _fieldStateFlow.getOrPut(key) { MutableStateFlow(null) } as MutableStateFlow<T?>
        stateFlow.emit(value)
    }
}
