/*
 * Immutable record pairing a key with values and a selection flag.
 */
package com.bralenor.dommain.globallistener

data class AnalyticsPropHistory(
    val key: String,
    val value: List<Any> = emptyList(),
    val selected: Boolean = false
)
