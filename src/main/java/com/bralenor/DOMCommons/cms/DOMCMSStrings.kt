package com.bralenor.domcommons.cms

import com.bralenor.domcommons.domain.cms.ItemTranslation
import com.bralenor.domcommons.utils.DOMCMSStringUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

object DOMCMSStrings {

    private val cmsScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _stringsFlow = MutableStateFlow<HashMap<String, String>>(hashMapOf())

    private val stringsFlow: StateFlow<HashMap<String, String>> = _stringsFlow.asStateFlow()

    /**
     * Each call builds a new shared flow, kept alive for five seconds after the last subscriber
     * leaves.
     */
    fun get(key: String, vararg args: Any): StateFlow<String> {
        return stringsFlow.map { currentMap ->
            val template = currentMap.getOrDefault(key, key)
            DOMCMSStringUtil.replace(template, *args)
        }.stateIn(
            scope = cmsScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = getValue(key, *args),
        )
    }

    fun getStringsFlow(): StateFlow<HashMap<String, String>> {
        return stringsFlow
    }

    /**
     * @param key The string to be fetched from cms
     * @param args The args to be replaced inside the string delimiter
     *
     * @return the string fetched from cms
     */
    fun getValue(key: String, vararg args: Any): String {
        val template = stringsFlow.value.getOrDefault(key, key)
        return DOMCMSStringUtil.replace(template, *args)
    }

    fun set(key: String, value: String) {
        // A copy is edited rather than the current map, so the state flow receives a new instance
        // and emits.
        val initialValue = HashMap(_stringsFlow.value)
        initialValue[key] = value
        _stringsFlow.update { initialValue }
    }

    fun update(newValues: List<ItemTranslation>) {
        // A fresh map is needed so the state flow sees a new value and notifies collectors
        HashMap(_stringsFlow.value).apply {
            newValues.forEach {
                // A later entry with a duplicate key overwrites an earlier one in the same batch.
                put(it.key, it.currentTranslation)
            }
            _stringsFlow.update { this }
        }
    }
}
