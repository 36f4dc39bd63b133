// Stand-in for com.tealium:kotlin-core's data layer (Tealium, not served): values kept in memory, expiry ignored.
package com.tealium.core.persistence

class Expiry(val expiryTime: Long)

interface DataLayer {
    fun putString(key: String, value: String, expiry: Expiry? = null)
    fun putStringArray(key: String, value: Array<String>, expiry: Expiry? = null)
    fun putInt(key: String, value: Int, expiry: Expiry? = null)
    fun putIntArray(key: String, value: Array<Int>, expiry: Expiry? = null)
    fun putLong(key: String, value: Long, expiry: Expiry? = null)
    fun putLongArray(key: String, value: Array<Long>, expiry: Expiry? = null)
    fun putDouble(key: String, value: Double, expiry: Expiry? = null)
    fun putDoubleArray(key: String, value: Array<Double>, expiry: Expiry? = null)
    fun putBoolean(key: String, value: Boolean, expiry: Expiry? = null)
    fun putBooleanArray(key: String, value: Array<Boolean>, expiry: Expiry? = null)
    fun remove(key: String)
    fun clear()
    fun all(): Map<String, Any>
}

/**
 * Values live in a map held by each Tealium instance, so they are gone when that instance or the
 * app's process is. Tealium's own data layer stores them in a database, where they outlast the
 * process and are removed once their expiry passes.
 */
internal class InMemoryDataLayer : DataLayer {
    private val values = LinkedHashMap<String, Any>()

    private fun put(key: String, value: Any) = synchronized(values) { values[key] = value }

    override fun putString(key: String, value: String, expiry: Expiry?) = put(key, value)
    override fun putStringArray(key: String, value: Array<String>, expiry: Expiry?) = put(key, value)
    override fun putInt(key: String, value: Int, expiry: Expiry?) = put(key, value)
    override fun putIntArray(key: String, value: Array<Int>, expiry: Expiry?) = put(key, value)
    override fun putLong(key: String, value: Long, expiry: Expiry?) = put(key, value)
    override fun putLongArray(key: String, value: Array<Long>, expiry: Expiry?) = put(key, value)
    override fun putDouble(key: String, value: Double, expiry: Expiry?) = put(key, value)
    override fun putDoubleArray(key: String, value: Array<Double>, expiry: Expiry?) = put(key, value)
    override fun putBoolean(key: String, value: Boolean, expiry: Expiry?) = put(key, value)
    override fun putBooleanArray(key: String, value: Array<Boolean>, expiry: Expiry?) = put(key, value)
    override fun remove(key: String) { synchronized(values) { values.remove(key) } }
    override fun clear() = synchronized(values) { values.clear() }
    override fun all(): Map<String, Any> = synchronized(values) { values.toMap() }
}
