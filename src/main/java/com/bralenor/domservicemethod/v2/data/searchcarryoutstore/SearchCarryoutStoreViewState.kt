/*
 * Carries a single flag for whether the map is expanded, with no default value.
 */
package com.bralenor.domservicemethod.v2.data.searchcarryoutstore

data class SearchCarryoutStoreViewState(
    val isMapExpanded: Boolean
)
