package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * A set of parameters needed to inquire on a Gift Card.
 */
data class GiftCardInquiryInput(
  /**
   * The reCAPTCHA Response Token.
   */
  val gRecaptchaResponse: i0<String?> = f0.b,
  /**
   * An array of gift cards.
   */
  val giftCards: i0<List<GiftCardInfoInput?>?> = f0.b
)
