package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Both fields are optional, so an instance may carry neither option nor value.
 */
data class OptionSelectedBuilderInput(
  val option: i0<OptionInput?> = f0.b,
  val `value`: i0<OptionValueSelectedBuilderInput?> = f0.b,
)
