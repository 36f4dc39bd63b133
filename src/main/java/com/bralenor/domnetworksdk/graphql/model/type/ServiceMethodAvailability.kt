/*
 * Supplies the GraphQL object type ServiceMethodAvailability as a descriptor built only from its
 * name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ServiceMethodAvailability {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceMethodAvailability").build()
  }
}
