/*
 * Maps a campus-regions query result to a list of CampusRegion objects, field for field.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.CampusRegionsQuery
import com.bralenor.domservicemethod.domain.model.CampusRegion

class CampusRegionMapper : Mapper<CampusRegionsQuery.Data, List<CampusRegion>?> {

    override fun map(from: CampusRegionsQuery.Data): List<CampusRegion>? {
        // Unlike the building and site mappers, a missing list returns null instead of an empty
        // list. Null elements become CampusRegion entries with all fields null.
        val campusRegions = from.campusRegions ?: return null
        return campusRegions.map { campusRegion ->
            CampusRegion(
                id = campusRegion?.id,
                marketCode = campusRegion?.marketCode,
                name = campusRegion?.name,
                abbreviation = campusRegion?.abbreviation,
            )
        }
    }
}
