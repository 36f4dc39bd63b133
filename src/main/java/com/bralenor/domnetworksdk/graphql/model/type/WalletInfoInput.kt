/*
 * Holds the optional wallet details sent as a GraphQL input, such as card, token, session and
 * email fields. Each field defaults to Optional.Absent, so callers set only the fields that apply
 * to them.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Optional.Absent and Optional.Present(null) differ: the first usually leaves the field out of the
 * request, and the second sends an explicit null.
 */
data class WalletInfoInput(
  val backingCardNumber: Optional<String?> = Optional.Absent,
  val backingCardType: Optional<String?> = Optional.Absent,
  val deviceData: Optional<String?> = Optional.Absent,
  val paypalEmail: Optional<String?> = Optional.Absent,
  val token: Optional<String?> = Optional.Absent,
  val session: Optional<String?> = Optional.Absent,
  val validationUrl: Optional<String?> = Optional.Absent,
  val venmoEmail: Optional<String?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent,
  val cashAppCustomerId: Optional<String?> = Optional.Absent,
  val walletEmail: Optional<String?> = Optional.Absent
)
