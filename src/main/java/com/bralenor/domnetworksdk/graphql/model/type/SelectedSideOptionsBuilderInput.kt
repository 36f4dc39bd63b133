/*
 * Side option input pairing an option group with nullable side selections; both default to Absent.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class SelectedSideOptionsBuilderInput(
  val optionGroup: Optional<String?> = Optional.Absent,
  val `value`: Optional<List<SideOptionSelectedBuilderInput?>?> = Optional.Absent,
)
