/*
 * Exposes only a companion ObjectType named Category; instances carry no data.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Category {

  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Category").build()
  }
}
