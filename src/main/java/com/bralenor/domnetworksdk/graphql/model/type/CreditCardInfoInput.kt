/*
 * GraphQL input for a payment card: card type, expiration and postal code are required, while
 * number, token, card id, security code, session and the save choices default to Absent.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class CreditCardInfoInput(
  val cardId: Optional<String?> = Optional.Absent,
  val cardType: CardType,
  val expiration: String,
  val number: Optional<String?> = Optional.Absent,
  val postalCode: String,
  val securityCode: Optional<String?> = Optional.Absent,
  val token: Optional<String?> = Optional.Absent,
  val nickName: Optional<String?> = Optional.Absent,
  val saveCard: Optional<Boolean?> = Optional.Absent,
  val saveAsPrimaryCard: Optional<Boolean?> = Optional.Absent,
  val sessionId: Optional<String?> = Optional.Absent,
)
