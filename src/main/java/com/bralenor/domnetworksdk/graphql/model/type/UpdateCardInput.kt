/*
 * Carries card details as GraphQL input; nickName, securityCode and token default to Absent, so
 * they are left out unless set.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class UpdateCardInput(
  val postalCode: String,
  val cardType: CardType,
  val expiration: String,
  val lastFour: String,
  val isDefault: Boolean,
  val nickName: Optional<String?> = Optional.Absent,
  val securityCode: Optional<String?> = Optional.Absent,
  val token: Optional<String?> = Optional.Absent,
)
