package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.CampusBuilding
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

object CampusBuildingsQuerySelections {
    /**
     * Building fields as named in the schema. latitude and longitude are strings, not numbers, and
     * validCoordinates and room are the only booleans.
     */
    private val __campusBuildings: List<a> = listOf(
            k("id", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("buildingId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("siteId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("siteName", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("siteType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("room", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
            k("latitude", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("longitude", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("validCoordinates", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
            k("streetNumber", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("streetName", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("city", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("region", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("postalCode", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("storeId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("instructions", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * The top-level field for this query. Its fourth argument holds a single h() entry, where
     * CampusRegions passes an empty list.
     */
    val __root: List<a> = listOf(
            k("campusBuildings", f.a(CampusBuilding.type), emptyList(), listOf(
                    h()
            ), __campusBuildings)
    )
}
