package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Specifies the options of a side
 */
data class SideOptionInput(
  val code: String,
  val defaultQuantity: Optional<Int?> = Optional.Absent,
  val quantity: Int,
)
