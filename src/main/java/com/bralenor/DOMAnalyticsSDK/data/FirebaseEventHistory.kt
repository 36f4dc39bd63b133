package com.bralenor.domanalyticssdk.data

/**
 * Represents analytics event history entry.
 */
data class FirebaseEventHistory(
    val eventName: String,
    val parameters: Map<String, Any> = emptyMap(),
)
