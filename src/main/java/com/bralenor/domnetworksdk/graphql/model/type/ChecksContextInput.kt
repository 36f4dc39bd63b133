/*
 * Optional payment method input; left Absent, the field is omitted entirely.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class ChecksContextInput (
  val paymentMethod: Optional<PaymentInput?> = Optional.Absent
)
