/*
 * Provides a GraphQL object type descriptor named ServiceMethodProperties, with no fields
 * attached.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ServiceMethodProperties {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceMethodProperties").build()
  }
}
