/*
 * Filter input wrapping a StoresByProximityInput, which is omitted unless it is given as Present.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class StoresFilterInput(
  val byProximity: Optional<StoresByProximityInput?> = Optional.Absent
)
