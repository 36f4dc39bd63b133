/*
 * Groups a non-null store list with an optional city and state.
 */
package com.bralenor.domservicemethod.domain.model

data class StoreWithAddressData(
    val stores: List<StoreData>,
    val city: String?,
    val state: String?
)
