package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Every field defaults to f0.b, so this can be built with no arguments.
 */
data class PushNotifyInput(
  val token: i0 = f0.b,
  val externalUserId: i0 = f0.b,
  val isTrackerPushOptIn: i0 = f0.b,
  val isMarketingPushOptIn: i0 = f0.b
)
