package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * lastFour is a String, so leading zeros such as "0042" are kept. The last three fields can be
 * left at their defaults.
 */
data class UpdateCardInput(
  val postalCode: String,
  val cardType: CardType,
  val expiration: String,
  val lastFour: String,
  val isDefault: Boolean,
  val nickName: i0<String> = f0,
  val securityCode: i0<String> = f0,
  val token: i0<String> = f0,
)
