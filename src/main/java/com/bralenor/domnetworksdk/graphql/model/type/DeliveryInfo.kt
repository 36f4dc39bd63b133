/*
 * Input object with two optional delivery settings, each left out while Absent and sent as an
 * explicit null when Present(null).
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

public data class DeliveryInfo(
  public val contactless: Optional<Boolean?> = Optional.Absent,
  public val deliveryInstructions: Optional<String?> = Optional.Absent,
)
