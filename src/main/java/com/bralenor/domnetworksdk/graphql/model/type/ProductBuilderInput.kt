package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * productCode is the only field without a default, so callers must always supply it; every other
 * field defaults to Optional.Absent.
 */
data class ProductBuilderInput(
  val storeId: Optional<String?> = Optional.Absent,
  val productCode: String,
  val sizeCode: Optional<String?> = Optional.Absent,
  val baseCode: Optional<String?> = Optional.Absent,
  val quantity: Optional<Int?> = Optional.Absent,
  val selectedOptions: Optional<List<SelectedOptionsBuilderInput?>?> = Optional.Absent,
  val selectedSideOptions: Optional<List<SelectedSideOptionsBuilderInput?>?> = Optional.Absent,
  val selectedCookingInstructions: Optional<List<SelectedCookingInstructionInput?>?> = Optional.Absent,
  val selectedFlightOptions: Optional<List<SelectedFlightOptionsBuilderInput?>?> = Optional.Absent,
  val cartFilter: Optional<CartFilterInput?> = Optional.Absent,
  val dealFilter: Optional<DealFilterInput?> = Optional.Absent
)
