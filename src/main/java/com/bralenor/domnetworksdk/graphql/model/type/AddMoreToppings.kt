/*
 * Holds the Apollo ObjectType descriptor for the schema type named addMoreToppings, in lowercase.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class AddMoreToppings {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "addMoreToppings").build()
  }
}
