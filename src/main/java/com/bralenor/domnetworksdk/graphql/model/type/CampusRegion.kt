package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class CampusRegion {
    companion object {
        /**
         * Holds the GraphQL type name "CampusRegion" for this generated object.
         */
        val type: c0 = c0("CampusRegion")
    }
}
