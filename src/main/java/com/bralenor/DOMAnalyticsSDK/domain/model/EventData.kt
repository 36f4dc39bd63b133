/*
 * Wraps one typed event value, with a subclass per scalar or list type, so callers can match on
 * the kind while value exposes it as Any.
 */
package com.bralenor.domanalyticssdk.domain.model

sealed class EventData {
    /**
     * Inside this class the nested String, Int and others shadow the standard types, so members
     * must name kotlin.String and similar.
     */
    abstract val value: Any

    data class String(override val value: kotlin.String) : EventData()
    data class Int(override val value: kotlin.Int) : EventData()
    data class Long(override val value: kotlin.Long) : EventData()
    data class Double(override val value: kotlin.Double) : EventData()
    data class Boolean(override val value: kotlin.Boolean) : EventData()
    data class StringList(override val value: List<kotlin.String>) : EventData()
    data class IntList(override val value: List<kotlin.Int>) : EventData()
    data class LongList(override val value: List<kotlin.Long>) : EventData()
    data class DoubleList(override val value: List<kotlin.Double>) : EventData()
    data class BooleanList(override val value: List<kotlin.Boolean>) : EventData()
}
