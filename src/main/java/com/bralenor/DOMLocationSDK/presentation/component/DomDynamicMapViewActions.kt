/*
 * Bundles the map view's callbacks; each defaults to a no-op, so callers may omit either.
 */
package com.bralenor.domlocationsdk.presentation.component

import androidx.compose.runtime.Stable

@Stable
data class DomDynamicMapViewActions(
    val onExpandClicked: () -> Unit = {},
    val onMapLoaded: () -> Unit = {}
)
