package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * All four fields start unset through f0.b and are filled only when passed.
 */
data class OptionValueSelectedBuilderInput(
  val part: i0<String?> = f0.b,
  val portion: i0<String?> = f0.b,
  val `value`: i0<String?> = f0.b,
  val quantity: i0<Int?> = f0.b,
)
