/*
 * Input for one option group with part and portion; the selection list and its entries may be
 * null.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class SelectedOptionsBuilderInput(
  val optionGroup: Optional<String?> = Optional.Absent,
  val `value`: Optional<List<OptionSelectedBuilderInput?>?> = Optional.Absent,
  val part: Optional<String?> = Optional.Absent,
  val portion: Optional<String?> = Optional.Absent,
)
