/*
 * Declares the cart quantity updates that callers can request: by product instance already in the
 * cart, by menu product code with an optional deal filter, by product key with an optional deal
 * code but no quantity, and from recent product builder info. Each returns DomainResult<Unit>.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput

interface UpdateCartUseCase {

    suspend fun updateProductCartQuantity(
        productInstanceId: String,
        quantity: Int,
        dealCode: String? = null,
        forceRemoveDeal: Boolean? = null
    ): DomainResult<Unit>

    suspend fun updateProductMenuQuantity(
        productCode: String,
        quantity: Int?,
        dealFilterInput: DealFilterInput?
    ): DomainResult<Unit>

    suspend fun updateRePizzaQuantity(
        productKey: String,
        dealCode: String?
    ): DomainResult<Unit>

    suspend fun updateRecentProductMenuQuantity(
        productBuilderInfo: ProductBuilderInfo,
        quantity: Int
    ): DomainResult<Unit>
}
