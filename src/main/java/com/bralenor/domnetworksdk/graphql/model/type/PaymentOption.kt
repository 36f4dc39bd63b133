package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class PaymentOption {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PaymentOption").build()
  }
}
