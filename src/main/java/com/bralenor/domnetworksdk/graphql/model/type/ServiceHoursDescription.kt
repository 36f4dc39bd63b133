/*
 * Holds the named GraphQL object type ServiceHoursDescription, defined without any fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ServiceHoursDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceHoursDescription").build()
  }
}
