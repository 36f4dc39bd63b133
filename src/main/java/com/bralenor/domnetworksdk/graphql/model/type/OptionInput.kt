package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Every field defaults to f0.b, so an empty OptionInput leaves every field unset.
 */
data class OptionInput(
  val defaultQuantity: i0<Int?> = f0.b,
  val code: i0<String?> = f0.b,
  val quantity: i0<Int?> = f0.b,
  val part: i0<String?> = f0.b,
  val portion: i0<String?> = f0.b,
  val isSeasoning: i0<Boolean?> = f0.b,
  val isDefaultSeasoning: i0<Boolean?> = f0.b,
)
