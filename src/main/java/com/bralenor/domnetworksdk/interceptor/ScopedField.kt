/*
 * Holds a field name with an optional selection path and an optional parent selection name.
 */
package com.bralenor.domnetworksdk.interceptor

internal data class ScopedField(
    val name: String,
    val selectionPath: String?,
    val parentSelectionName: String?,
)
