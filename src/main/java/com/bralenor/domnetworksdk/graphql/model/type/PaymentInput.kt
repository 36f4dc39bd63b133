package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Optional fields default to Absent, so they are left out rather than sent as null.
 */
data class PaymentInput(
  val amount: Double,
  val tipAmount: Optional<Double?> = Optional.Absent,
  val creditCardInfo: Optional<CreditCardInfoInput?> =
      Optional.Absent,
  val giftCardInfo: Optional<GiftCardInfoInput?> =
      Optional.Absent,
  val paymentType: PaymentType,
  val tokenType: Optional<String?> = Optional.Absent,
  val walletInfo: Optional<WalletInfoInput?> = Optional.Absent,
)
