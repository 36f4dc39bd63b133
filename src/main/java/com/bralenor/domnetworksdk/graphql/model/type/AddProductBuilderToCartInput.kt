/*
 * Input for adding a built product to a cart. dealCode defaults to Absent and is then left out of
 * the request.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class AddProductBuilderToCartInput(
  val storeId: String,
  val cartId: String,
  val dealCode: Optional<String?> = Optional.Absent,
  val addToCartInput: AddToCartInput,
)
