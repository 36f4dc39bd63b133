/*
 * Resolves a non-critical loyalty error by removing reward deals through the deal provider, and
 * keeps no state between calls. Redemption-only mode removes every reward deal on the cart. The
 * other mode has findLoyalty pick one reward deal and one matching cart product, then removes both
 * in a single call. When no such pair is found, it fails without any provider call.
 */
package com.bralenor.domcommons.domain.usecase.loyalty

import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.CartDeal
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.models.loyalty.Loyalty
import com.bralenor.domcommons.domain.models.loyalty.ToBeRemoved
import com.bralenor.domcommons.domain.provider.DealProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.handler.DOMHandlingError

class NonCriticalLoyaltyErrorUseCaseImpl(
    private val dealsProvider: DealProvider
): NonCriticalLoyaltyErrorUseCase {

    // Picks the first cart product that belongs to the reward deal as the one to remove.
    private fun findLoyalty(dealsModel: List<CartDeal>, productModel: List<ProductModel>?):Loyalty{
        // No deals or a null list leaves nothing to remove; the flag then only says whether any
        // products exist.
        if (dealsModel.isNotEmpty() && productModel!=null){
            val rewardDeal = dealsModel.find { it.isReward }
                ?: return Loyalty(productModel.isNotEmpty(), null, null)
            val dealProductIds = rewardDeal.productModels.map { it.productCode }
            // Matches by product code but keeps cart ids: deal codes [A] and cart {1:B, 2:A, 3:A}
            // give [2, 3], so 2 is targeted.
            val productListIds = productModel.filter { dealProductIds.contains(it.productCode) } .map { it.id }
            val productId = productListIds.firstOrNull()
            return if (productId != null){
                // True when any other cart product exists; in the example, products 1 and 3 make
                // it true.
                val isOldAdded = productModel.any { it.id!=productId }
                val rewardDealId = rewardDeal.code

                Loyalty(
                    isOldAdded,
                    ToBeRemoved(rewardDealId, productId),
                    rewardDealId
                )
            } else {
                Loyalty(productModel.isNotEmpty(), null, null)
            }
        } else {
            return Loyalty(productModel?.isNotEmpty() ?: false, null, null)
        }
    }

    /**
     * Every reward deal removal runs, even after a failure; an empty reward list yields Success.
     */
    private suspend fun removeRewardRedemption(cart: Cart, storeId: String): DomainResult<Unit>{
        val result = cart.cartRewardsDeal.map { dealsProvider.removeDeal(storeId, cart.cartId ?: "", it.code) }
        if (result.any { !it.isSuccess() }) {
            // Only the first failure is reported; later ones are dropped.
            return result.firstOrNull { !it.isSuccess() }?.toDomainResult { Unit }
                ?: DomainResult.Error(DOMHandlingError())
        }
        return DomainResult.Success(Unit)
    }

    private suspend fun removeRewardRedemptionAndProduct(cart: Cart, storeId: String): DomainResult<Unit>{
        val loyalty = findLoyalty(cart.cartRewardsDeal, cart.productModelList)

        if (loyalty.toBeRemoved==null || loyalty.rewardDealCode==null){
            return DomainResult.Error(DOMHandlingError())
        }

        // One provider call drops the chosen reward deal together with its product.
        val result = dealsProvider.removeDealWithProduct(storeId, loyalty.rewardDealCode, cart.cartId ?: "", loyalty.toBeRemoved.productId)

        return result.toDomainResult { Unit }
    }

    override suspend fun resolveLoyaltyError(
        removeRedemptionOnly: Boolean,
        storeId: String,
        cart: Cart
    ): DomainResult<Unit> {
        return if (removeRedemptionOnly){
            removeRewardRedemption(cart, storeId)
        } else {
            removeRewardRedemptionAndProduct(cart, storeId)
        }
    }
}
