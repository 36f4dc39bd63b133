package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Optional fields default to Optional.Absent, so they are left out of the request unless set.
 */
data class HandoffCodeInput(
  val requestId: String,
  val partnerId: String,
  val promotionId: String,
  val experienceName: Optional<String?> = Optional.Absent,
  val context: Optional<List<HandoffCodeContextEntry?>?> = Optional.Absent,
)
