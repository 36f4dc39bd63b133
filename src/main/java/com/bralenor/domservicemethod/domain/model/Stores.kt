/*
 * Bundles a list of store query results with an optional city and region.
 */
package com.bralenor.domservicemethod.domain.model

import com.bralenor.domnetworksdk.graphql.model.StoresV2Query

data class Stores(
    val stores: List<StoresV2Query.Store>,
    val city: String?,
    val region: String?,
)
