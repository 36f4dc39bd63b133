/*
 * Holds five required strings plus a phone extension that stays Optional.Absent, meaning unset,
 * unless passed.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class OptInSMSNotificationInput(
  val phoneNumber: String,
  val phoneExtension: Optional<String?> = Optional.Absent,
  val orderId: String,
  val storeId: String,
  val storeOrderId: String,
  val pulseOrderGuid: String,
)
