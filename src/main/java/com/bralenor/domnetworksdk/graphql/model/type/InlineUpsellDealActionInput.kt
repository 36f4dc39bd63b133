package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 *
 * Inline upsell deal action input
 *
 */
public data class InlineUpsellDealActionInput(
  public val action: Action,
  public val dealCode: i0<String?> = f0.b,
  public val newDealCode: String,
)
