package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class Payment {
  companion object {
    val type: c0 = c0("Payment")
  }
}
