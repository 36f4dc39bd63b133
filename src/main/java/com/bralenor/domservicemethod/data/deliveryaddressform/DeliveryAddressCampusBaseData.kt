/*
 * Holds the campus building, region and site lists as one value. Each list is nullable, so a
 * missing list stays distinct from an empty one.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.domain.model.CampusSite

@ExcludeFromJacocoGeneratedReport
data class DeliveryAddressCampusBaseData(
    val campusBuildings: List<CampusBuilding>?,
    val campusRegions: List<CampusRegion>?,
    val campusSites: List<CampusSite>?,
)
