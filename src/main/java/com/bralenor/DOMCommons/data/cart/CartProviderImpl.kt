/*
 * Builds cart GraphQL queries and mutations for the current store and cart, and sends them through
 * the network provider. Every public method first looks up the store id from the store info use
 * case, then the cart id from storage. If either is null, it returns a NetworkResult.Error tagged
 * DOMError.Unknown and never reaches the network. Required caller arguments are checked the same
 * way, inside the request constructor, while optional ones are wrapped with
 * Optional.presentIfNotNull. Nothing is cached between calls, so each request reads both ids
 * fresh.
 */
package com.bralenor.domcommons.data.cart

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domnetworksdk.graphql.model.AddPreviousPizzaProductBuilderToCartMenuMutation
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.graphql.model.QuickAddCustomProductMutation
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductMenuMutation
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductsMutation
import com.bralenor.domnetworksdk.graphql.model.UpdateProductQuantityMutation
import com.bralenor.domnetworksdk.graphql.model.type.AddProductBuilderToCartInput
import com.bralenor.domnetworksdk.graphql.model.type.AddToCartInput
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput
import com.bralenor.domnetworksdk.graphql.model.type.QuickAddProductInput
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class CartProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val caAllergenLinkReleaseFlagUseCase: CAAllergenLinkReleaseFlagUseCase,
    private val minSpendDealProgressReleaseFlagUseCase: MinSpendDealProgressReleaseFlagUseCase
) : CartProvider {

    /**
     * Reads the stored cart id on every call; a null here makes each public method return the
     * cart-id error.
     */
    private suspend fun getCartId(): String? {
        return storageInteractor.getCartId()
    }

    /**
     * Null both when no store info is available and when that info carries no id.
     */
    private suspend fun getStoreId(): String? {
        return getInfoStoreUseCase.get()?.id
    }

    /**
     * The store id is checked before the cart id, so when both are missing the caller only sees
     * the store-id message.
     */
    override suspend fun getCartById(): NetworkResult<CartByIdQuery.Data> {
        val storeId = getStoreId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Store id should not be null")
            )
        )
        val cartId = getCartId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Cart id should not be null")
            )
        )
        // Both release flags are sent as present values, so the query always carries an explicit
        // true or false rather than leaving the variable out.
        val isGetAllergensForBeverages =
            Optional.present(caAllergenLinkReleaseFlagUseCase.isReleaseFlagEnabled())

        val isCartSpecialOfferEnabled =
            Optional.present(minSpendDealProgressReleaseFlagUseCase.isReleaseFlagEnabled())

        // Only this read goes through fetch; the mutations below use update, or add for
        // quickAddProducts.
        return networkProvider.fetch(
            CartByIdQuery(
                storeId,
                cartId,
                isGetAllergensForBeverages,
                isCartSpecialOfferEnabled
            )
        )
    }

    /**
     * The product code is checked only after both ids resolve. Its return sits inside the
     * constructor argument list, so on null the function exits before the mutation is built or
     * sent. A null quantity or deal filter is left out of the request rather than sent as null.
     */
    override suspend fun quickAddProductMenu(
        productCode: String?,
        quantity: Int?,
        dealFilterInput: DealFilterInput?,
    ): NetworkResult<QuickAddProductMenuMutation.Data> {
        val storeId = getStoreId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Store id should not be null")
            )
        )
        val cartId = getCartId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Cart id should not be null")
            )
        )
        return networkProvider.update(
            QuickAddProductMenuMutation(
                storeId,
                cartId,
                productCode ?: return NetworkResult.Error(DOMHandlingError(mapOf(DOMError.Unknown to "Product code should not be null"))),
                Optional.presentIfNotNull(quantity),
                Optional.presentIfNotNull(dealFilterInput),
            )
        )
    }

    /**
     * The deal code is required, but a null product list becomes an empty list. For example, null
     * gives no inputs, while listOf("A", "B") gives two QuickAddProductInput entries in the same
     * order.
     */
    override suspend fun quickAddProducts(
        dealCode: String?,
        products: List<String>?
    ): NetworkResult<QuickAddProductsMutation.Data> {
        val storeId = getStoreId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Store id should not be null")
            )
        )
        val cartId = getCartId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Cart id should not be null")
            )
        )
        // The fourth argument is always present with the value true, whatever the caller passes.
        return networkProvider.add(
            QuickAddProductsMutation(
                storeId,
                cartId,
                dealCode ?: return NetworkResult.Error(DOMHandlingError(mapOf(DOMError.Unknown to "Deal code should not be null"))),
                Optional.presentIfNotNull(true),
                products.orEmpty().map { QuickAddProductInput(it) },
            )
        )
    }

    /**
     * The product key is required and ends the call with an error when null. The deal code is
     * optional and is omitted from the mutation when absent.
     */
    override suspend fun quickAddRePizza(
        productKey: String?,
        dealCode: String?,
    ): NetworkResult<AddPreviousPizzaProductBuilderToCartMenuMutation.Data> {
        val storeId = getStoreId() ?: return NetworkResult.Error(
            error = DOMHandlingError(
                mapOf(DOMError.Unknown to "Store id should not be null")
            )
        )
        val cartId = getCartId() ?: return NetworkResult.Error(
            error = DOMHandlingError(
                mapOf(DOMError.Unknown to "Cart id should not be null")
            )
        )

        return networkProvider.update(
            AddPreviousPizzaProductBuilderToCartMenuMutation(
                storeId,
                cartId,
                productKey ?: return NetworkResult.Error(DOMHandlingError(mapOf(DOMError.Unknown to "Product key should not be null"))),
                Optional.presentIfNotNull(dealCode),
            )
        )
    }


    /**
     * Unlike the other mutations, the store id, cart id and caller input travel together in a
     * single AddProductBuilderToCartInput. A null addToCartInput returns an error before anything
     * is sent.
     */
    override suspend fun quickAddRecentProductMenu(
        addToCartInput: AddToCartInput?,
    ): NetworkResult<QuickAddCustomProductMutation.Data> {
        val storeId = getStoreId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Store id should not be null")
            )
        )
        val cartId = getCartId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Cart id should not be null")
            )
        )
        return networkProvider.update(
            QuickAddCustomProductMutation(
                input = AddProductBuilderToCartInput(
                    storeId = storeId,
                    cartId = cartId,
                    addToCartInput = addToCartInput ?: return NetworkResult.Error(DOMHandlingError(mapOf(DOMError.Unknown to "Add to cart input should not be null")))
                ),
            )
        )
    }

    /**
     * Quantity is non-nullable and forwarded unchanged, with no range check here, so zero or
     * negative values reach the server as given. The dealCode and forceRemoveDeal arguments are
     * omitted from the mutation when null. A null productInstanceId returns an error, but only
     * after both ids have been looked up.
     */
    override suspend fun updateProductQuantity(
        productInstanceId: String?,
        quantity: Int,
        dealCode: String?,
        forceRemoveDeal: Boolean?
    ): NetworkResult<UpdateProductQuantityMutation.Data> {
        val storeId = getStoreId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Store id should not be null")
            )
        )
        val cartId = getCartId() ?: return NetworkResult.Error(
            DOMHandlingError(
                mapOf(DOMError.Unknown to "Cart id should not be null")
            )
        )

        return networkProvider.update(
            UpdateProductQuantityMutation(
                storeId,
                cartId,
                productInstanceId ?: return NetworkResult.Error(DOMHandlingError(mapOf(DOMError.Unknown to "Product instance id should not be null"))),
                quantity,
                Optional.presentIfNotNull(dealCode),
                Optional.presentIfNotNull(forceRemoveDeal),
            )
        )
    }
}
