package com.bralenor.domanalyticssdk.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private const val NO_DATA = "-"

/**
 * Firebase event logger provided by the SDK.
 * Allows to see collected events and their properties
 */
class FirebaseEventLogger {

    /**
     * Order matters: it fixes the column order of logByProperty, and "firebase_event" is filled
     * with the event name rather than read from the parameters.
     */
    val keysToBeDisplayed = listOf(
        "firebase_event",
        "order_id",
        "order_grand_total",
        "coupon_codes",
        "service_method",
        "email_address",
        "customer_has_loyalty",
    )

    /**
     * Every key starts with an empty list so each column exists before the first event arrives.
     */
    private val _logByProperty = MutableStateFlow(keysToBeDisplayed.associateWith { emptyList<String>() })

    /**
     * Key-value map for display event params
     */
    val logByProperty: StateFlow<Map<String, List<String>>> = _logByProperty.asStateFlow()

    private val _events = MutableStateFlow(listOf<FirebaseEventHistory>())

    /**
     * List of triggered events
     */
    val events: StateFlow<List<FirebaseEventHistory>> = _events.asStateFlow()

    /**
     * Clear [logByProperty] and [events]
     */
    fun clearLogByProperty() {
        _logByProperty.value = keysToBeDisplayed.associateWith { emptyList() }
        _events.value = listOf()
    }

    /**
     * Update [logByProperty] with triggered event
     * @param [eventName] represents event name
     * @param [parameters] represents Firebase event parameters
     */
    fun logEvent(eventName: String, parameters: Map<String, Any> = emptyMap()) {
        _events.update { it + FirebaseEventHistory(eventName, parameters) }
        // A key the event lacks becomes "-", so all lists grow by one per event and stay aligned
        // by index; for example, an add-to-cart event adds its name plus six "-" entries.
        val displayValues = keysToBeDisplayed.associateWith { key ->
            if (key == "firebase_event") {
                eventName
            } else {
                parameters[key]?.toString() ?: NO_DATA
            }
        }
        // The update appends one value per key; a key outside keysToBeDisplayed is never shown
        // here, though it is kept in events.
        _logByProperty.update { current ->
            current.mapValues { (key, value) ->
                value + (displayValues[key] ?: NO_DATA)
            }
        }
    }
}
