/*
 * Turns the cart query's list of deals into domain CartDeal models, one per non-null deal, in the
 * same order. Products and the inline upsell go to the two injected mappers, while add-more
 * prompts and minimum-spend details are built inline. Nullable flags fall back to false, and a
 * null input list yields an empty list.
 */
package com.bralenor.domcommons.domain.mappers.cartDeal

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.AddMoreProducts
import com.bralenor.domcommons.domain.models.cart.CartDeal
import com.bralenor.domcommons.domain.models.cart.DealAction
import com.bralenor.domcommons.domain.models.cart.MinimumSpendDeal
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell
import com.bralenor.dompiecraftdsm.extensions.isTrue

class CartDealMapper(
    private val cartDealProductMapper: Mapper<List<CartByIdQuery.Product1?>?, List<ProductModel>>,
    private val inlineUpsellMapper: Mapper<InlineUpsell?, com.bralenor.domcommons.domain.models.cart.InlineUpsell?>
) : Mapper<List<CartByIdQuery.CartDeal?>?, List<CartDeal>> {
    /**
     * Null deal entries are dropped before mapping, so the output can be shorter than the input:
     * [dealA, null, dealB] gives two CartDeals.
     */
    override fun map(from: List<CartByIdQuery.CartDeal?>?): List<CartDeal> {
        return from?.filterNotNull()?.map {
            // isReward needs a non-empty product list in which every entry has a non-empty
            // free-product label. Products [labelled, labelled] give true; [labelled, null] or
            // [labelled, unlabelled] give false; a null list gives false. The add-more action is
            // looked up with DealAction.valueOf by exact name, so the query's action name must
            // match a DealAction constant, or the lookup throws.
            CartDeal(
                code = it.code,
                name = it.name,
                description = it.description,
                wholeCart = it.wholeCart ?: false,
                productModels = cartDealProductMapper.map(it.products),
                national = it.national ?: false,
                addMoreProducts = it.addMoreProducts?.let { product ->
                    AddMoreProducts(
                        action = product.action?.name?.let { name -> DealAction.valueOf(name) },
                        actionId = product.actionId,
                        actionLabel = product.actionLabel,
                        progress = product.progress,
                        slotCode = product.slotCode,
                        typename = product.__typename
                    )
                },
                // A deal whose slots hold no product yet (added by its code) is not a reward.
                isReward = it.products?.ifEmpty { null }?.all { product ->
                    product?.cartProductFragment?.freeProductLabel?.isNotEmpty() == true
                } ?: false,
                inlineUpsell = inlineUpsellMapper.map(it.inlineUpsell?.inlineUpsell),
                isEditable = it.isEditable.isTrue(),
                isBundle = it.isBundle.isTrue(),
                image = if (it.isBundle.isTrue()) {
                    // The image is kept only when the deal is a bundle; any other deal gets null
                    // even if the query returned an image.
                    it.image
                } else {
                    null
                },
                style = it.style,
                descriptionMd = it.descriptionMd,
                shouldShowQuantityText = it.shouldShowQuantityText.isTrue(),
                minSpend = it.minSpend?.let {
                    // The inner it shadows the deal here, so these fields come from minSpend.
                    MinimumSpendDeal(
                        minimumCustomerAmount = it.minimumCustomerAmount,
                        progressPercentage = it.progressPercentage,
                        iconName = it.iconName,
                        text = it.text,
                        discountValue = it.discountValue,
                        isLocked = it.isLocked
                    )
                },
                requiredPaymentType = it.requiredPaymentType
            )
        } ?: emptyList()
    }
}
