/*
 * Declares the suspending product and cart operations: listing a category's products, loading a
 * product builder, fetching upsells, and adding, updating or couponing cart items. Every method
 * returns a DomainResult wrapping either a domain model or a response type. Several operations
 * come in pairs that take the same inputs but return different result types. These pairs are
 * addToCart and addItemToCart, where the second bundles its inputs in AddItemToCartInput;
 * updateToCart and updateItemToCart; and fetchUpsellList and upsellProductOptions.
 */
package com.bralenor.domproduct.data

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.CartFilter
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.domain.model.AddCouponToCart
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.presentation.data.builder.AddItemToCartResponse
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse
import com.bralenor.domproduct.presentation.data.builder.UpdateItemToCartResponse
import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse
import com.bralenor.domproduct.productBuilder.data.UpsellResponse
import com.bralenor.domproduct.productBuilder.data.product.ProductBuilderResponse
import kotlin.collections.emptyList

interface ProductProvider {

    /**
     * dealCode and slotCode default to null, so a call needs only the store, category and cart.
     */
    suspend fun getProducts(
        storeId: String,
        categoryId: String,
        cartId: String,
        dealCode: String? = null,
        slotCode: String? = null
    ) : DomainResult<List<Product>>

    suspend fun fetchUpsellList(
        storeId: String,
        productCode: String,
        selectedOptions: List<SelectedOption>? = null
    ): DomainResult<List<UpSellItemResponse>>

    /**
     * Only storeId and productCode are required. selectedSideOptions defaults to a pair of a null
     * String and an empty list rather than to null, so an implementation always receives a
     * non-null pair.
     */
    suspend fun getBuilder(
        storeId: String,
        productCode: String,
        quantity: Int? = null,
        sizeCode: String? = null,
        baseCode: String? = null,
        cartFilter: CartFilter? = null,
        dealFilter: DealFilter? = null,
        selectedOptions: List<SelectedOption>? = null,
        selectedCookingInstructions: List<CookingOption>? = null,
        selectedSideOptions: Pair<String?, List<SelectedValueItem>> = Pair(null, emptyList())
    ) : DomainResult<ProductBuilder>

    /**
     * Unlike getBuilder, size and base are required non-null Strings here, and selectedSideOptions
     * is a plain nullable list rather than a pair.
     */
    suspend fun addToCart(
        storeId: String,
        cartId: String,
        dealCode: String?,
        quantity: Int,
        productCode: String,
        size: String,
        base: String,
        selectedOptions: List<SelectedOption>? = null,
        upSellIds:    List<String>? = null,
        selectedCookingInstructions: List<CookingOption>? = null,
        selectedSideOptions: List<SelectedValueItem>? = null
    ) : DomainResult<ProductBuilderResponse>

    suspend fun addItemToCart(
        addItemToCartInput: AddItemToCartInput
    ) : DomainResult<AddItemToCartResponse>

    /**
     * dealFilter and forceRemoveDeal are nullable but have no defaults, so every caller must pass
     * them explicitly, even when they are null.
     */
    suspend fun updateToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter?,
        forceRemoveDeal: Boolean?
    ) : DomainResult<UpdateCartProductResponse>


    suspend fun updateItemToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter?,
        forceRemoveDeal: Boolean?
    ) : DomainResult<UpdateItemToCartResponse>

    suspend fun upsellProductOptions(storeId: String, productCode: String, selectedOptions: List<SelectedOption>? = null): DomainResult<List<UpsellResponse>>

    /**
     * Takes full AddToCartInputData for the coupon's item, whereas quickAddCouponToCart identifies
     * it only by slotCode and productCode.
     */
    suspend fun addCouponToCart(storeId: String, cartId: String, couponCode: String,addToCartInput: AddToCartInputData):DomainResult<AddCouponToCart>

    suspend fun quickAddCouponToCart (storeId: String, cartId: String, couponCode: String, slotCode: String, productCode: String) : DomainResult<AddCouponToCart>
}
