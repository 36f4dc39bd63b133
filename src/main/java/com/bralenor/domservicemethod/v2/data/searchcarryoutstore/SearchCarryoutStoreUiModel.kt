/*
 * Holds the region list and the zip code, city and state fields for the carryout store search,
 * each nullable and null by default.
 */
package com.bralenor.domservicemethod.v2.data.searchcarryoutstore

import com.bralenor.domcommons.domain.models.CampusRegion

data class SearchCarryoutStoreUiModel(

    val listCampusRegion: List<CampusRegion>?= null, val zipCode: String? = null, val city : String? = null, val state : String? = null
)
