package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * The four trailing fields default to Absent; the leading four have no default and must always be
 * supplied.
 */
data class AddToCartInput(
  val quantity: Int,
  val productCode: String,
  val size: String,
  val base: String,
  val options: Optional = Optional.Absent,
  val sideOptions: Optional = Optional.Absent,
  val instructions: Optional = Optional.Absent,
  val upsellProductOptionIds: Optional = Optional.Absent,
)
