package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Payment {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Payment").build()
  }
}
