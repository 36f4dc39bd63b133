/*
 * Whether the map is expanded, plus any dispatch type supplied by a deep link.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

import com.bralenor.domcommons.domain.models.DispatchType

data class SearchCarryoutStoreViewState(
    val isMapExpanded: Boolean,
    val deeplinkDispatchType : DispatchType? = null
)
