/*
 * Maps campus regions to search-sheet options, one option per region, keeping the list's order.
 */
package com.bralenor.domservicemethod.presentation.mapper

import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.domain.model.backoffCampusRegions

/**
 * Only a null receiver falls back to backoffCampusRegions; an empty list maps to an empty list. A
 * null id stays null, and a null abbreviation becomes an empty string.
 */
fun List<CampusRegion>?.mapToSearchViewBottomSheetOption(): List<SearchViewBottomSheetOption> =
    (this ?: backoffCampusRegions).map {
        SearchViewBottomSheetOption(
            id = it.id?.toString(),
            value = it.abbreviation.orEmpty(),
        )
    }
