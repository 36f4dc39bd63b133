/*
 * Carries the store id and a nullable service method for a featured-deal lookup.
 */
package com.bralenor.domcommons.data.provider.deal

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod

data class FeaturedDealProviderInput(
    val storeId: String,
    val serviceMethod: ServiceMethod?,
)
