/*
 * Exposes one Apollo ObjectType named ProductNutrition, built from its name alone.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ProductNutrition {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductNutrition").build()
  }
}
