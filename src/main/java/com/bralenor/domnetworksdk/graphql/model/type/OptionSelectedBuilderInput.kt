/*
 * Pairs an optional option string with an optional nested value input, and both are unset by
 * default.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class OptionSelectedBuilderInput(
  val option: Optional<String?> = Optional.Absent,
  val `value`: Optional<OptionValueSelectedBuilderInput?> = Optional.Absent,
)
