package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Optional fields default to f0.b, so they are left out of the request unless set.
 */
data class HandoffCodeInput(
  val requestId: String,
  val partnerId: String,
  val promotionId: String,
  val experienceName: i0<Experience?> = f0.b,
  val context: i0<List<HandoffCodeContextEntry?>?> = f0.b,
)
