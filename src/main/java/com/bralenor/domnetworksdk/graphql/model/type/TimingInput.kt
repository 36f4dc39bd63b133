package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Only type must be given; timeWanted can be left at its default.
 */
data class TimingInput(
  val type: TimingType,
  val timeWanted: i0<String> = f0,
)
