/*
 * Groups the campus building, region and site lists; each list is nullable, so null stays distinct
 * from empty.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.delivery

import com.bralenor.domcommons.domain.models.CampusBuilding
import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domcommons.domain.models.CampusSite

data class CampusBaseData(
    val campusBuildings: List<CampusBuilding>?,
    val campusRegions: List<CampusRegion>?,
    val campusSites: List<CampusSite>?
)
