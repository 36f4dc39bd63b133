/*
 * A suspending waterfall upsell lookup that takes the upsell types the caller accepts; its success
 * value may be null.
 */
package com.bralenor.domcommons.domain.usecase.productUpsell

import com.bralenor.domcommons.domain.UpsellForOrderType
import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.domain.state.DomainResult

interface GetWaterfallUpsellUseCase {
    suspend fun getWaterfallUpsell(
        allowed: List<UpsellForOrderType>
    ): DomainResult<OrderUpsell?>
}
