package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class CampusSite {
    companion object {
        /**
         * Holds the GraphQL type name "CampusSite" for this generated object.
         */
        val type: c0 = c0("CampusSite")
    }
}
