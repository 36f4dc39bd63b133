/*
 * Keeps a debug view of analytics payloads and a Firebase event log for a screen that switches
 * between two sources. The init block seeds one history row per AnalyticsProperties entry,
 * preselects the Firebase event key, then collects dispatched payloads on coroutineContext, which
 * is IO by default, and appends each property's value, or NO_DATA, to its row. Selection methods
 * only flip flags on existing rows or keys, while clearValues acts on whichever source is current.
 */
package com.bralenor.dommain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.data.FirebaseEventLogger
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsProperties
import com.bralenor.dommain.globallistener.AnalyticsPropHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AnalyticsPayloadListenerViewModel(
    private val analyticsInteractor: AnalyticsInteractor,
    private val firebaseEventLogger: FirebaseEventLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {

    private val _analyticsPropHistoryList = MutableStateFlow<List<AnalyticsPropHistory>>(emptyList())
    val analyticsPropHistoryList = _analyticsPropHistoryList.asStateFlow()

    private val _selectedAnalyticsSource = MutableStateFlow(AnalyticsSource.TEALIUM)
    val selectedAnalyticsSource = _selectedAnalyticsSource.asStateFlow()

    private val _firebaseSelectedKeys = MutableStateFlow<Set<String>>(emptySet())
    val firebaseSelectedKeys = _firebaseSelectedKeys.asStateFlow()

    /**
     * Passed straight through from the logger; clearValues empties it through clearLogByProperty
     * when FIREBASE is selected.
     */
    val firebaseLogByProperty = firebaseEventLogger.logByProperty

    private fun updateFirebaseSelectedKeyMap() {
        // Replaces the whole set, so only FIREBASE_EVENT_KEY is selected afterwards; it is called
        // only from init.
        _firebaseSelectedKeys.value = setOf(FIREBASE_EVENT_KEY)
    }

    /**
     * Clears all visible data for the currently selected analytics source.
     * - TEALIUM: deselects all properties.
     * - FIREBASE: clears selected keys and current event log.
     */
    fun clearValues() {
        when (_selectedAnalyticsSource.value) {
            AnalyticsSource.TEALIUM -> {
                // Only the selection flags are reset here; each row's value history is kept.
                _analyticsPropHistoryList.update { list ->
                    list.map { props ->
                        props.copy(selected = false)
                    }
                }
            }
            AnalyticsSource.FIREBASE -> {
                firebaseEventLogger.clearLogByProperty()
                _firebaseSelectedKeys.value = emptySet()
            }
        }
    }

    /**
     * Every row grows by exactly one entry per payload, so entries line up by payload index: with
     * rows a and b and payload {a: 1}, a gains 1 and b gains "-".
     */
    private fun updateValues(list: List<AnalyticsPropHistory>, values: Map<String, Any>) =
        list.map { props ->
            val value = values[props.key] ?: NO_DATA
            props.copy(value = props.value + value)
        }

    init {
        // Keys come from each entry's raw value in enum order, and only TEALIUM_EVENT starts
        // selected.
        val initialList = AnalyticsProperties.entries.map { property ->
            AnalyticsPropHistory(
                key = property.raw,
                value = emptyList(),
                selected = property == AnalyticsProperties.TEALIUM_EVENT
            )
        }
        // Set before collection starts, so the first payload is mapped onto full rows rather than
        // an empty list.
        _analyticsPropHistoryList.value = initialList
        updateFirebaseSelectedKeyMap()

        // Runs on coroutineContext until the ViewModel is cleared; the Job comes from
        // viewModelScope.
        viewModelScope.launch(coroutineContext) {
            analyticsInteractor.notifyPayloadDispatched()
                .collect { mappedPayload ->
                    _analyticsPropHistoryList.update { previous ->
                        updateValues(previous, mappedPayload)
                    }
                }
        }
    }

    fun selectProperty(key: String, selected: Boolean = true) {
        // A key that matches no row leaves every row unchanged; if several rows share the key, all
        // of them change.
        _analyticsPropHistoryList.update { previous ->
            previous.map { props ->
                props.copy(selected = if (props.key == key) selected else props.selected)
            }
        }
    }

    fun setAnalyticsSource(source: AnalyticsSource) {
        // Only the source changes; no data is cleared, and the value decides which branch
        // clearValues takes.
        _selectedAnalyticsSource.value = source
    }

    fun toggleFirebaseKey(key: String) {
        // Blank keys are ignored; otherwise the key is toggled, so toggling "firebase_event" on
        // {"firebase_event"} leaves an empty set.
        if (key.isBlank()) return
        _firebaseSelectedKeys.update { current ->
            if (current.contains(key)) current - key else current + key
        }
    }
}

/**
 * Public placeholder appended to a row whenever a payload has no entry for its key.
 */
const val NO_DATA = "-"

private const val FIREBASE_EVENT_KEY = "firebase_event"
