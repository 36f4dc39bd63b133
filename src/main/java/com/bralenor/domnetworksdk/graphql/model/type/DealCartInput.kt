package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Absent fields are left out of the input, which differs from an explicit Optional.Present(null).
 * Prefer dealCode and upsells over the deprecated list fields.
 */
public data class DealCartInput(
  public val storeId: String,
  public val cartId: String,
  @Deprecated(message = "Deprecated")
  public val dealCodes: Optional<List<DealInput>> = Optional.Absent,
  public val dealCode: Optional<DealInput> = Optional.Absent,
  @Deprecated(message = "Deprecated")
  public val bundle: Optional<List<ProductInput>> = Optional.Absent,
  public val upsells: Optional<List<ProductInput>> = Optional.Absent,
)
