/*
 * Pairs a store ID with an optional service method as one input.
 */
package com.bralenor.domproduct.data.model

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod

data class FeaturedDealProviderInput(
    val storeId: String,
    val serviceMethod: ServiceMethod?
)
