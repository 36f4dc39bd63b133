/*
 * Sends the cart's inline upsell choice to the server as a GraphQL mutation. The overloaded
 * toInput helpers turn the domain InlineUpsell and its optional deal and product actions into
 * network input types. The mutation also carries the stored store id, the stored cart id, and the
 * locale and market from the market config. Nothing is sent unless both ids are stored.
 */
package com.bralenor.domcart.data

import com.bralenor.domcart.domain.provider.ApplyInlineUpsellProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.cart.DealInlineUpsellAction
import com.bralenor.domcommons.domain.models.cart.InlineUpsell
import com.bralenor.domcommons.domain.models.cart.ProductInlineUpsellAction
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.graphql.model.ApplyInlineUpsellMutation
import com.bralenor.domnetworksdk.graphql.model.type.Action
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellActionDetailsInput
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellDealActionInput
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellProductActionInput
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellType
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

/**
 * Holds no state of its own. Store and cart ids are read from storage on every call.
 */
class ApplyInlineUpsellProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val marketConfigRepository: MarketConfigRepository
) : ApplyInlineUpsellProvider {

    /**
     * The action string is looked up by name in the Action enum through safeValueOf. A null action
     * or null new deal code is sent as an empty string rather than null.
     */
    private fun toInput(dealAction: DealInlineUpsellAction) = InlineUpsellDealActionInput(
        dealCode = dealAction.dealCode.presentIfNonNull(),
        action = Action.safeValueOf(dealAction.action.orEmpty()),
        newDealCode = dealAction.newDealCode.orEmpty()
    )

    /**
     * Same mapping for a product action, keyed by product id, with a replacement SKU instead of a
     * new deal code.
     */
    private fun toInput(productAction: ProductInlineUpsellAction) = InlineUpsellProductActionInput(
        productId = productAction.productId.presentIfNonNull(),
        action = Action.safeValueOf(productAction.action.orEmpty()),
        newProductSku = productAction.newProductSku.orEmpty()
    )

    /**
     * The domain model already holds the network enum, so its name is looked up again. A null type
     * looks up an empty name.
     */
    private fun toInput(upsellType: InlineUpsellType?) = InlineUpsellType.safeValueOf(upsellType?.name.orEmpty())

    override suspend fun applyUpsell(inlineUpsell: InlineUpsell): NetworkResult<ApplyInlineUpsellMutation.Data> {
        // The store id is read first, then the cart id. If either is null, its own elvis returns
        // an Error with a new DOMHandlingError and no request is made. Each action is mapped only
        // when present, otherwise null goes through presentIfNonNull.
        return storageInteractor.getStore()?.id?.let { storeId ->
            storageInteractor.getCartId()?.let { cartId ->
                networkProvider.update(
                    ApplyInlineUpsellMutation(
                        locale = marketConfigRepository.locale,
                        market = marketConfigRepository.market,
                        storeId = storeId,
                        cartId = cartId,
                        actionDetailsInput = InlineUpsellActionDetailsInput(
                            upsellType = toInput(inlineUpsell.upsellType),
                            dealAction = inlineUpsell.actionDetails?.dealAction?.let { toInput(it) }
                                .presentIfNonNull(),
                            productAction = inlineUpsell.actionDetails?.productAction?.let { toInput(it) }
                                .presentIfNonNull()
                        )
                    )
                )
            } ?: NetworkResult.Error(DOMHandlingError())
        } ?: NetworkResult.Error(DOMHandlingError())
    }
}
