/*
 * Provides the Apollo ObjectType for ProductOptIn as a companion-level value.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ProductOptIn {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductOptIn").build()
  }
}
