/*
 * Groups the inputs for a deals provider call: storeId must be given, cartId and dealCode may be
 * omitted, and serviceMethod and tilesComponent may be null.
 */
package com.bralenor.domcommons.data.provider.deal

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.models.tilesComponent.TilesComponent

data class DealsProviderInput(
    val storeId: String,
    val cartId: String = "",
    val dealCode: String = "",
    val serviceMethod: ServiceMethod?,
    val tilesComponent: TilesComponent?,
)
