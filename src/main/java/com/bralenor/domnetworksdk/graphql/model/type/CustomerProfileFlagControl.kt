/*
 * Exposes a GraphQL ObjectType descriptor named CustomerProfileFlagControl, built once in its
 * companion object.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CustomerProfileFlagControl {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CustomerProfileFlagControl").build()
  }
}
