/*
 * Maps a campus-sites query result to a list of CampusSite objects, copying each field unchanged.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.CampusSitesQuery
import com.bralenor.domservicemethod.domain.model.CampusSite

class CampusSitesMapper : Mapper<CampusSitesQuery.Data, List<CampusSite>> {

    override fun map(from: CampusSitesQuery.Data): List<CampusSite> {
        // A null list gives an empty list. Each null element still produces a CampusSite with all
        // fields null, which keeps the list's size and order.
        val campusSites = from.campusSites ?: return emptyList()
        return campusSites.map { campusSite ->
            CampusSite(
                id = campusSite?.id,
                regionId = campusSite?.regionId,
                name = campusSite?.name,
                commonName = campusSite?.commonName,
                locationType = campusSite?.locationType,
            )
        }
    }
}
