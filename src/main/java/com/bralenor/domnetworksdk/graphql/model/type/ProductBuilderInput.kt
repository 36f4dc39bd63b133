package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * productCode is the only field without a default, so callers must always supply it; every other
 * field defaults to f0.b.
 */
data class ProductBuilderInput(
  val storeId: i0 = f0.b,
  val productCode: String,
  val sizeCode: i0 = f0.b,
  val baseCode: i0 = f0.b,
  val quantity: i0 = f0.b,
  val selectedOptions: i0 = f0.b,
  val selectedSideOptions: i0 = f0.b,
  val selectedCookingInstructions: i0 = f0.b,
  val selectedFlightOptions: i0 = f0.b,
  val cartFilter: i0 = f0.b,
  val dealFilter: i0 = f0.b
)
