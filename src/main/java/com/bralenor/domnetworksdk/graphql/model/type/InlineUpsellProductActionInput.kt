package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * productId defaults to Optional.Absent and is omitted unless set; newProductSku is always required.
 */
public data class InlineUpsellProductActionInput(
  public val action: Action,
  public val productId: Optional<String?> = Optional.Absent,
  public val newProductSku: String,
)
