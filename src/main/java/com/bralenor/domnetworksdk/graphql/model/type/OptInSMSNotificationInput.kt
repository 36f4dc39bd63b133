package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Only phoneExtension may be left out; the other five fields are always required and non-null.
 */
data class OptInSMSNotificationInput(
  val phoneNumber: String,
  val phoneExtension: i0<String?> = f0.b,
  val orderId: String,
  val storeId: String,
  val storeOrderId: String,
  val pulseOrderGuid: String,
)
