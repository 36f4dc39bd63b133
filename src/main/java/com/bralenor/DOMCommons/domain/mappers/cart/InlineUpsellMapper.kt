/*
 * Converts a GraphQL inline upsell fragment into the domain InlineUpsell, which shares its simple
 * name; that is why the domain type is written fully qualified. Text, price info, deal code and
 * product id are copied as they are. The action details are rebuilt as nested deal and product
 * actions, with each enum action reduced to its name string.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.ActionDetails
import com.bralenor.domcommons.domain.models.cart.DealInlineUpsellAction
import com.bralenor.domcommons.domain.models.cart.ProductInlineUpsellAction
import com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell

class InlineUpsellMapper : Mapper<InlineUpsell?, com.bralenor.domcommons.domain.models.cart.InlineUpsell?> {

    override fun map(from: InlineUpsell?): com.bralenor.domcommons.domain.models.cart.InlineUpsell? {
        // A null fragment yields null. Otherwise ActionDetails is always created, even when the
        // fragment has no action details, and both of its actions are then null.
        return from?.let {
            com.bralenor.domcommons.domain.models.cart.InlineUpsell(
                upsellType = from.upsellType,
                messageKey = from.messageKey,
                message = from.message,
                priceInfo = from.priceInfo,
                dealCode = from.dealCode,
                productId = from.productId,
                actionDetails = ActionDetails(
                    dealAction = from.actionDetails?.dealAction?.let {
                        // Built only when a deal action is present. A null action enum leaves
                        // action null instead of failing.
                        DealInlineUpsellAction(
                            action = it.action?.name,
                            dealCode = it.dealCode,
                            newDealCode = it.newDealCode
                        )
                    },
                    productAction = from.actionDetails?.productAction?.let {
                        // Built only when a product action is present, with the same null handling
                        // for the action name.
                        ProductInlineUpsellAction(
                            action = it.action?.name,
                            productId = it.productId,
                            newProductSku = it.newProductSku,
                            name = it.name,
                        )
                    }
                )
            )
        }
    }
}
