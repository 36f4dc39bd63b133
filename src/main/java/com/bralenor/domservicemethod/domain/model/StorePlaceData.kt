/*
 * Pairs an optional customer location with an optional list of stores.
 */
package com.bralenor.domservicemethod.domain.model

data class StorePlaceData(
    val customerLocation: CustomerLocation?,
    val storeData: List<StoreData>?,
)
