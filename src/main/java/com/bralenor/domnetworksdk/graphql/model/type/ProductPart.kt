/*
 * Names the Apollo ObjectType ProductPart; the companion builds it once.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ProductPart {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductPart").build()
  }
}
