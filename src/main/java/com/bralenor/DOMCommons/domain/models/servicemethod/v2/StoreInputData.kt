/*
 * Pairs a required ServiceMethod with optional address fields, each left null when the caller
 * omits it.
 */
package com.bralenor.domcommons.domain.models.servicemethod.v2

import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

data class StoreInputData(
    val serviceMethod: ServiceMethod,
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null
)
