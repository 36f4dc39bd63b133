/*
 * Input holding a storeId that is left out unless wrapped in Optional.Present.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class StoreByIdInput(
  val storeId: Optional<String?> = Optional.Absent
)
