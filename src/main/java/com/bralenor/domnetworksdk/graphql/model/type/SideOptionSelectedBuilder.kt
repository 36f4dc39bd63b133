/*
 * Exposes the Apollo ObjectType descriptor for SideOptionSelectedBuilder, built once when the
 * companion object initializes.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class SideOptionSelectedBuilder {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "SideOptionSelectedBuilder").build()
    }
}
