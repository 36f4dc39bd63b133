/*
 * Declares the cart operations as suspend functions, so callers must run them inside a coroutine.
 * Each returns a NetworkResult wrapping the Data type of one GraphQL query or mutation, which
 * leaves success and failure handling to the caller.
 */
package com.bralenor.domcommons.data.cart

import com.bralenor.domnetworksdk.graphql.model.AddPreviousPizzaProductBuilderToCartMenuMutation
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.graphql.model.QuickAddCustomProductMutation
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductMenuMutation
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductsMutation
import com.bralenor.domnetworksdk.graphql.model.UpdateProductQuantityMutation
import com.bralenor.domnetworksdk.graphql.model.type.AddToCartInput
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface CartProvider {
    suspend fun getCartById(): NetworkResult<CartByIdQuery.Data>
    /**
     * All three parameters are nullable, so a missing product code, quantity or deal filter can
     * reach the implementation.
     */
    suspend fun quickAddProductMenu(
        productCode: String?,
        quantity: Int?,
        dealFilterInput: DealFilterInput?
    ): NetworkResult<QuickAddProductMenuMutation.Data>

    suspend fun quickAddRecentProductMenu(
        addToCartInput: AddToCartInput?
    ): NetworkResult<QuickAddCustomProductMutation.Data>

    suspend fun quickAddProducts(
        dealCode: String?,
        products: List<String>?
    ): NetworkResult<QuickAddProductsMutation.Data>

    /**
     * Only productInstanceId and quantity must be passed; dealCode and forceRemoveDeal default to
     * null, so callers that leave deals alone can omit them.
     */
    suspend fun updateProductQuantity(
        productInstanceId: String?,
        quantity: Int,
        dealCode: String? = null,
        forceRemoveDeal: Boolean? = null,
    ): NetworkResult<UpdateProductQuantityMutation.Data>

    suspend fun quickAddRePizza(
        productKey: String?,
        dealCode: String?,
    ): NetworkResult<AddPreviousPizzaProductBuilderToCartMenuMutation.Data>
}
