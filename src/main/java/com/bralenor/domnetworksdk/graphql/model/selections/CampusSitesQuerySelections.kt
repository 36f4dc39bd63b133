package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.CampusSite
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

object CampusSitesQuerySelections {
    /**
     * Site fields. regionId is an integer, matching the integer id of campus regions.
     */
    private val __campusSites: List<a> = listOf(
            k("id", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("regionId", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("commonName", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("locationType", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * The top-level sites field, with a single h() entry in its fourth argument and each site read
     * through __campusSites.
     */
    val __root: List<a> = listOf(
            k("campusSites", f.a(CampusSite.type), emptyList(), listOf(
                    h()
            ), __campusSites)
    )
}
