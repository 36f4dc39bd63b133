/*
 * Registers the CampusSite object type name with Apollo, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CampusSite {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CampusSite").build()
    }
}
