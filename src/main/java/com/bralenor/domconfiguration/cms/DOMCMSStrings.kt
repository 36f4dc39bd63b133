package com.bralenor.domconfiguration.cms

import com.bralenor.domconfiguration.domain.model.DOMCMSKey
import com.bralenor.domconfiguration.domain.model.ItemTranslation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Object holding all CMS strings.
 *
 * The current implementation allows fallback usage in case the strings are not available,
 * returning the key itself.
 */
object DOMCMSStrings {
    /**
     * SupervisorJob keeps one failed collector from cancelling the scope shared by every get flow.
     */
    private val cmsScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Each update publishes a new HashMap rather than mutating the held one, so StateFlow emits on
     * change and readers never see a partial map.
     */
    private val _stringsFlow = MutableStateFlow(HashMap<String, String>())
    val stringsFlow: StateFlow<HashMap<String, String>> = _stringsFlow.asStateFlow()

    fun getValue(
        key: String,
        vararg args: Any?,
    ): String {
        // A missing key falls back to the key text itself, so absent strings show the key instead
        // of failing.
        val value = stringsFlow.value.getOrDefault(key, key)
        return DOMCMSStringUtil.replace(value, *args)
    }

    fun getValue(
        strings: Map<String, String>,
        key: String,
        vararg args: Any?,
    ): String {
        val value = strings.getOrDefault(key, key)
        return DOMCMSStringUtil.replace(value, *args)
    }

    /**
     * This gives a flow that re-resolves the key on every mapping change. It stays active for 5
     * seconds after the last subscriber leaves and starts from the current value.
     */
    fun get(
        key: String,
        vararg args: Any?,
    ): StateFlow<String> {
        return stringsFlow
            .map {
                val value = it.getOrDefault(key, key)
                DOMCMSStringUtil.replace(value, *args)
            }.stateIn(
                cmsScope,
                SharingStarted.WhileSubscribed(5000),
                getValue(key, *args),
            )
    }

    fun notContainsKey(key: String): Boolean = !stringsFlow.value.containsKey(key)

    /**
     * Replaces the existing mapping with the given collection of [ItemTranslation].
     */
    fun replaceAll(newValues: List<ItemTranslation>) {
        // The compare-and-set loop retries only when another writer swapped the map between read
        // and set. The new map ignores the old contents entirely.
        while (true) {
            val currentStrings = _stringsFlow.value
            val updatedStrings = HashMap<String, String>()
            newValues.forEach { updatedStrings[it.key] = it.currentTranslation }
            if (_stringsFlow.compareAndSet(currentStrings, updatedStrings)) {
                break
            }
        }
    }

    /**
     * Adds or updates the value of a single [DOMCMSKey] in the existing mapping.
     *
     * Use this when maintaining the existing mapping is required.
     */
    fun set(
        key: DOMCMSKey,
        value: String,
    ) {
        // The copy is rebuilt from the current map on each retry, so a map published concurrently
        // is kept rather than overwritten.
        while (true) {
            val currentStrings = _stringsFlow.value
            val updatedStrings =
                HashMap(currentStrings).apply { put(key.key, value) }
            if (_stringsFlow.compareAndSet(currentStrings, updatedStrings)) break
        }
    }

    /**
     * Adds or updates a list of [ItemTranslation] to the existing mapping.
     *
     * Use this when maintaining the existing mapping is required.
     */
    fun update(newValues: List<ItemTranslation>) {
        // The existing keys are kept and the given keys overwritten. As in set, the merge is rebuilt
        // from the current map on each retry.
        while (true) {
            val currentFlow = _stringsFlow.value
            val currentStrings = HashMap(currentFlow)
            newValues.forEach { currentStrings[it.key] = it.currentTranslation }
            if (_stringsFlow.compareAndSet(currentFlow, currentStrings)) break
        }
    }
}
