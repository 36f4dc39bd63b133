/*
 * Keeps one object type descriptor in the companion, built with only its name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class OptionGroupBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OptionGroupBuilder").build()
  }
}
