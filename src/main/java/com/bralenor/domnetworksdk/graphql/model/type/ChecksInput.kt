package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

data class ChecksInput (
  val intent: Intent,
  val cartId: i0<String?> = f0.b,
  val storeId: i0<String?> = f0.b,
  val context: i0<ChecksContextInput?> = f0.b
)
