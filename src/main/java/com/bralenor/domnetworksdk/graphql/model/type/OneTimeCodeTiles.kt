/*
 * Exposes just a named ObjectType descriptor in its companion; instances hold no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class OneTimeCodeTiles {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OneTimeCodeTiles").build()
  }
}
