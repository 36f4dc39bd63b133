package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * productId defaults to f0.b and is omitted unless set; newProductSku is always required.
 */
public data class InlineUpsellProductActionInput(
  public val action: Action,
  public val productId: i0<String?> = f0.b,
  public val newProductSku: String,
)
