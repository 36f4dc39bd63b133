package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 *
 * Inline upsell deal action input
 *
 */
public data class InlineUpsellDealActionInput(
  public val action: Action,
  public val dealCode: Optional<String?> = Optional.Absent,
  public val newDealCode: String,
)
