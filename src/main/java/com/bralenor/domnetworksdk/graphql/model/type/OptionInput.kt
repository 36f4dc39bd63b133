package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent, so an empty OptionInput leaves every field unset.
 */
data class OptionInput(
  val defaultQuantity: Optional<Int?> = Optional.Absent,
  val code: Optional<String?> = Optional.Absent,
  val quantity: Optional<Int?> = Optional.Absent,
  val part: Optional<String?> = Optional.Absent,
  val portion: Optional<String?> = Optional.Absent,
  val isSeasoning: Optional<Boolean?> = Optional.Absent,
  val isDefaultSeasoning: Optional<Boolean?> = Optional.Absent,
)
