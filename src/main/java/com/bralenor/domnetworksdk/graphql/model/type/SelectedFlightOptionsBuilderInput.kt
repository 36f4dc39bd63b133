/*
 * Input of an optional id and value, both omitted unless set Present.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class SelectedFlightOptionsBuilderInput(
  val id: Optional<String?> = Optional.Absent,
  val `value`: Optional<String?> = Optional.Absent,
)
