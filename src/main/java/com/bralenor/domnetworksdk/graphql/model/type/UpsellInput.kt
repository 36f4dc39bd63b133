package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Only productCode is required; every other field defaults to Optional.Absent unless supplied.
 */
data class UpsellInput(
	val storeId: Optional<String?> = Optional.Absent,
	val cartId: Optional<String?> = Optional.Absent,
	val productCode: String,
	val selectedBase: Optional<String?> = Optional.Absent,
	val sizeCode: Optional<String?> = Optional.Absent,
	val selectedOptions: Optional<List<SelectedOptionsBuilderInput?>?> = Optional.Absent,
	val virtualDealCode: Optional<String?> = Optional.Absent
)
