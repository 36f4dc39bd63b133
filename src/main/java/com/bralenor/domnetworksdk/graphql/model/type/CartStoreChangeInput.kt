/*
 * Store-change input whose four fields are all required, with no defaults.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class CartStoreChangeInput (
  val previousCartId: String,
  val previousStoreId: String,
  val storeId: Int,
  val timing: TimingInput
)
