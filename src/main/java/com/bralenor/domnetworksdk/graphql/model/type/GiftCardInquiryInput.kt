package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * A set of parameters needed to inquire on a Gift Card.
 */
data class GiftCardInquiryInput(
  /**
   * The reCAPTCHA Response Token.
   */
  val gRecaptchaResponse: Optional<String?> = Optional.Absent,
  /**
   * An array of gift cards.
   */
  val giftCards: Optional<List<GiftCardInput?>?> = Optional.Absent
)
