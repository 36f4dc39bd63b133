package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent, so this can be built with no arguments.
 */
data class PushNotifyInput(
  val token: Optional<String?> = Optional.Absent,
  val externalUserId: Optional<String?> = Optional.Absent,
  val isTrackerPushOptIn: Optional<Boolean?> = Optional.Absent,
  val isMarketingPushOptIn: Optional<Boolean?> = Optional.Absent
)
