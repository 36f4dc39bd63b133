/*
 * Filter input wrapping a StoreByIdInput, which is omitted unless it is given as Present.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class StoreFilterInput(
  val byStoreId: Optional<StoreByIdInput?> = Optional.Absent
)
