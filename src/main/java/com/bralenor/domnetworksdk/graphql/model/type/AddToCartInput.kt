/*
 * Describes one product line for the cart. Quantity, code, size and base are required. Each
 * Optional list defaults to Absent and is omitted from the request, which differs from an explicit
 * null.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class AddToCartInput(
  val quantity: Int,
  val productCode: String,
  val size: String,
  val base: String,
  val options: Optional<List<OptionInput?>?> = Optional.Absent,
  val sideOptions: Optional<List<SideOptionInput?>?> = Optional.Absent,
  val instructions: Optional<List<ProductInstructionInput?>?> = Optional.Absent,
  val upsellProductOptionIds: Optional<List<String?>?> = Optional.Absent,
)
