/*
 * Callbacks DOMMapView invokes around map loading; both default to no-ops.
 */
package com.bralenor.domlocationsdk.presentation.component.dommapview

data class DomMapViewAction(
    val onLoadingMap: () -> Unit = {},
    val onLoadingMapError: () -> Unit = {},
)
