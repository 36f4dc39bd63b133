/*
 * Provides a GraphQL object type descriptor named SelectedCookingInstruction, built from the name
 * alone.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class SelectedCookingInstruction {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SelectedCookingInstruction").build()
  }
}
