/*
 * Input whose two fields default to Optional.Absent, so callers set only the ones sent.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class SideOptionSelectedBuilderInput(
  val option: Optional<String?> = Optional.Absent,
  val quantity: Optional<Int?> = Optional.Absent,
)
