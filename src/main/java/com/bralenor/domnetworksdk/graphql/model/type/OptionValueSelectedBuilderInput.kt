package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * All four fields start unset through Optional.Absent and are filled only when passed.
 */
data class OptionValueSelectedBuilderInput(
  val part: Optional<String?> = Optional.Absent,
  val portion: Optional<String?> = Optional.Absent,
  val `value`: Optional<String?> = Optional.Absent,
  val quantity: Optional<Int?> = Optional.Absent,
)
