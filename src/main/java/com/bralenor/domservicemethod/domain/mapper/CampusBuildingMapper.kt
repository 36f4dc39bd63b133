/*
 * Converts a campus-buildings query result into a list of domain CampusBuilding objects. Every
 * field is copied unchanged, one to one.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsQuery
import com.bralenor.domservicemethod.domain.model.CampusBuilding

class CampusBuildingMapper : Mapper<CampusBuildingsQuery.Data, List<CampusBuilding>> {

    override fun map(from: CampusBuildingsQuery.Data): List<CampusBuilding> {
        // A null campusBuildings list yields an empty list rather than null, so callers of this
        // mapper never get null back.
        val campusBuildings = from.campusBuildings ?: return emptyList()
        // Null elements are not dropped. Each one becomes a CampusBuilding whose every field is
        // null, so the output keeps the input's size and order.
        return campusBuildings.map { campusBuilding ->
            CampusBuilding(
                id = campusBuilding?.id,
                buildingId = campusBuilding?.buildingId,
                siteId = campusBuilding?.siteId,
                siteType = campusBuilding?.siteType,
                siteName = campusBuilding?.siteName,
                name = campusBuilding?.name,
                room = campusBuilding?.room,
                latitude = campusBuilding?.latitude,
                longitude = campusBuilding?.longitude,
                validCoordinates = campusBuilding?.validCoordinates,
                streetNumber = campusBuilding?.streetNumber,
                streetName = campusBuilding?.streetName,
                city = campusBuilding?.city,
                region = campusBuilding?.region,
                postalCode = campusBuilding?.postalCode,
                storeId = campusBuilding?.storeId,
                instructions = campusBuilding?.instructions
            )
        }
    }
}
