package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 *
 * Inline upsell action details input
 *
 */
public data class InlineUpsellActionDetailsInput(
  public val upsellType: InlineUpsellType,
  public val dealAction: Optional<InlineUpsellDealActionInput?> = Optional.Absent,
  public val productAction: Optional<InlineUpsellProductActionInput?> = Optional.Absent,
)
