package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Only productCode is required; every other field defaults to f0.b unless supplied.
 */
data class UpsellInput(
	val storeId: i0 = f0.b,
	val cartId: i0 = f0.b,
	val productCode: String,
	val selectedBase: i0 = f0.b,
	val sizeCode: i0 = f0.b,
	val selectedOptions: i0 = f0.b,
	val virtualDealCode: i0 = f0.b
)
