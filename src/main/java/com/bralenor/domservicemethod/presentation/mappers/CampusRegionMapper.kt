/*
 * Converts campus regions into search bottom-sheet options, one per region, with the id as text
 * and the abbreviation as title.
 */
package com.bralenor.domservicemethod.presentation.mappers

import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.domain.model.backoffCampusRegions

fun List<CampusRegion>?.mapToSearchViewBottomSheetOption(): List<SearchViewBottomSheetOption> {
    // A null receiver falls back to backoffCampusRegions; an empty list stays empty.
    val safeCampusRegion = this ?: backoffCampusRegions
    return safeCampusRegion.map { campusData ->
        SearchViewBottomSheetOption(
            id = campusData.id?.toString(),
            title = campusData.abbreviation.orEmpty()
        )
    }
}
