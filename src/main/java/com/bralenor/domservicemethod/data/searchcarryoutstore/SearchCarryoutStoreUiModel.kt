/*
 * Result data for a store search: the campus regions found, with optional zip code, city and
 * state.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

import com.bralenor.domservicemethod.domain.model.CampusRegion

data class SearchCarryoutStoreUiModel(
    val campusRegionList: List<CampusRegion>? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val state: String?= null
)
