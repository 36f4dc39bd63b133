package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.b0

/**
 * Schema type marker; only the companion type value is used, in selections.
 */
class AddCouponToCartResponse {
  companion object {
    val type = b0()
  }
}
