/*
 * Exposes only a companion ObjectType named Charges; instances carry no data.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Charges {

  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Charges").build()
  }
}
