package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 *
 * Inline upsell action details input
 *
 */
public data class InlineUpsellActionDetailsInput(
  public val upsellType: InlineUpsellType,
  public val dealAction: i0<InlineUpsellDealActionInput?> = f0.b,
  public val productAction: i0<InlineUpsellProductActionInput?> = f0.b,
)
