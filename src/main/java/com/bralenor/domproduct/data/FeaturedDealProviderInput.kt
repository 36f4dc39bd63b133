/*
 * Carries the store and an optional service method for featured-deal lookup.
 */
package com.bralenor.domproduct.data

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod

data class FeaturedDealProviderInput(
    val storeId : String,
    val serviceMethod : ServiceMethod?
)
