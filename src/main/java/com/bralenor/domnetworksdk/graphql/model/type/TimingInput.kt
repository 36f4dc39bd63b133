/*
 * Carries a timing type as input; timeWanted stays Absent, so omitted, unless set.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class TimingInput(
  val type: TimingType,
  val timeWanted: Optional<String?> = Optional.Absent,
)
