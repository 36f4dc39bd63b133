/*
 * Input for a cart request in which storeId, serviceMethod and timing are required. Every other
 * field defaults to Optional.Absent, so Apollo leaves it out of the request. The nullable ones can
 * still send an explicit null through Optional.Present(null).
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class CartInput(
    val locale: Optional<String> = Optional.Absent,
    val marketId: Optional<String> = Optional.Absent,
    val previousCartId: Optional<String?> = Optional.Absent,
    val previousStoreId: Optional<String?> = Optional.Absent,
    val storeId: Int,
    val serviceMethod: ServiceMethod,
    val timing: TimingInput,
    val location: Optional<LocationInput?> = Optional.Absent,
    val forceRemoveDeal: Optional<Boolean?> = Optional.Absent,
)
