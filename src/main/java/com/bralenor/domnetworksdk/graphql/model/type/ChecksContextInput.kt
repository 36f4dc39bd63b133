package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

data class ChecksContextInput (
  val paymentMethod: i0<PaymentInput> = f0.b
)
