/*
 * Input object sending a store and cart id with optional deal data.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

public data class DealCartInput(
  public val storeId: String,
  public val cartId: String,
  @Deprecated(message = "Deprecated")
  public val dealCodes: Optional<List<String?>?> = Optional.Absent,
  public val dealCode: Optional<String?> = Optional.Absent,
  @Deprecated(message = "Deprecated")
  public val bundle: Optional<BundleInput?> = Optional.Absent,
  public val upsells: Optional<List<BundleInput?>?> = Optional.Absent,
)
