/*
 * Fetches the order upsell from the provider on the injected dispatcher, which defaults to
 * Dispatchers.IO, and keeps it only when its type equals the key of an allowed entry. Any other
 * success becomes Success(null), and provider errors are passed back unchanged.
 */
package com.bralenor.domcommons.domain.usecase.productUpsell

import com.bralenor.domcommons.domain.UpsellForOrderType
import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.domain.provider.cart.WaterfallUpsellProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetWaterfallUpsellUseCaseImpl(
    private val waterfallUpsellProvider: WaterfallUpsellProvider,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : GetWaterfallUpsellUseCase {
    /**
     * Compares the success value's type with each entry's key; an empty list, a null upsell or a
     * null type leaves no true match, so the check is false.
     */
    private fun List<UpsellForOrderType>.isAllowed(result: DomainResult<OrderUpsell?>) =
        result.successOrNull()?.run {
            this.type?.let { type -> this@isAllowed.any { type == it.key } }
        }.isTrue()

    override suspend fun getWaterfallUpsell(
        allowed: List<UpsellForOrderType>,
    ): DomainResult<OrderUpsell?> {
        return withContext(networkDispatcher) {
            when (val waterfallUpsell = waterfallUpsellProvider.getUpsellForOrder()) {
                is DomainResult.Success -> {
                    if (allowed.isAllowed(waterfallUpsell)) {
                        waterfallUpsell
                    } else {
                        // Keeps the result a success, so a filtered-out upsell reads as "no
                        // upsell" rather than as an error.
                        DomainResult.Success(null)
                    }
                }

                is DomainResult.Error -> waterfallUpsell
            }
        }
    }
}
