package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.CampusRegion
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

object CampusRegionsQuerySelections {
    /**
     * Region fields. Here id is an integer, unlike the string ids on campus buildings.
     */
    private val __campusRegions: List<a> = listOf(
            k("id", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("marketCode", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("abbreviation", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * The only query here whose fourth argument is emptyList() instead of h() entries.
     */
    val __root: List<a> = listOf(
            k("campusRegions", f.a(CampusRegion.type), emptyList(), emptyList(), __campusRegions)
    )
}
