/*
 * Holds whether the map view is expanded and whether it can expand; only isExpanded is mutable.
 */
package com.bralenor.domlocationsdk.presentation.component

data class DomDynamicMapViewState(
    var isExpanded: Boolean,
    val isExpandable: Boolean
)
