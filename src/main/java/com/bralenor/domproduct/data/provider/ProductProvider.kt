/*
 * Declares suspend operations for loading previous-order data, products, product builders and
 * upsell choices for a store, and for adding or updating items and coupons in a cart. Every
 * operation wraps its payload in DomainResult, so callers unwrap one result type whatever the
 * call. The previous-order, product and builder lookups accept a null storeId. The upsell calls
 * and every add, update and coupon call require it, and all but the upsell calls need a cartId
 * too.
 */
package com.bralenor.domproduct.data.provider

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.data.model.AddItemToCartInput
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.CartFilter
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.domain.model.AddCouponToCart
import com.bralenor.domproduct.domain.model.PreviousOrderCategory
import com.bralenor.domproduct.domain.model.PreviousOrderPizzaModal
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.SelectedFlightOption
import com.bralenor.domproduct.presentation.data.builder.AddItemToCartResponse
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse
import com.bralenor.domproduct.presentation.data.builder.UpdateItemToCartResponse
import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse
import com.bralenor.domproduct.productBuilder.data.UpsellResponse
import com.bralenor.domproduct.productBuilder.data.product.ProductBuilderResponse

interface ProductProvider {

    /**
     * storeId, cartId and dealCode are all nullable and have no defaults.
     */
    suspend fun previousOrderPizzaModal(storeId: String?, cartId: String?, dealCode: String?, ): DomainResult<PreviousOrderPizzaModal>
    suspend fun previousOrderCategories(storeId: String?, cartId: String?, ): DomainResult<List<PreviousOrderCategory>>
    /**
     * categoryId is the only non-null argument; dealCode and slotCode default to null, so a plain
     * category listing can leave them out.
     */
    suspend fun getProducts(storeId: String?, categoryId: String, cartId: String?, dealCode: String? = null, slotCode: String? = null): DomainResult<List<Product>>

    /**
     * Only productCode is required; every other argument defaults to null except
     * selectedSideOptions, whose default Pair(null, emptyList()) keeps the list half non-null.
     * Unlike addToCart, side selections travel paired with a nullable String.
     */
    suspend fun getBuilder(
        storeId: String?,
        productCode: String,
        quantity: Int? = null,
        sizeCode: String? = null,
        baseCode: String? = null,
        cartFilter: CartFilter? = null,
        dealFilter: DealFilter? = null,
        selectedOptions: List<SelectedOption>? = null,
        selectedCookingInstructions: List<CookingOption>? = null,
        selectedSideOptions: Pair<String?, List<SelectedValueItem>> = Pair(null, emptyList()),
        selectedFlightOptions: List<SelectedFlightOption>? = null
    ): DomainResult<ProductBuilder>

    /**
     * Compared with upsellProductOptions, this needs a cartId and non-null virtualDealCode,
     * baseCode and sizeCode; only selectedOptions may be omitted.
     */
    suspend fun fetchUpsellList(
        storeId: String,
        cartId: String,
        productCode: String,
        virtualDealCode: String,
        baseCode: String,
        sizeCode: String,
        selectedOptions: List<SelectedOption>? = null
    ): DomainResult<List<UpSellItemResponse>>
    /**
     * Needs no cartId, and the deal, base and size codes may be null; results are UpsellResponse
     * items rather than UpSellItemResponse.
     */
    suspend fun upsellProductOptions(
        storeId: String,
        productCode: String,
        virtualDealCode: String?,
        baseCode: String?,
        sizeCode: String?,
        selectedOptions: List<SelectedOption>? = null
    ): DomainResult<List<UpsellResponse>>
    /**
     * Takes each field of AddItemToCartInput as its own parameter, in the same order, but returns
     * ProductBuilderResponse instead of AddItemToCartResponse.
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
        upSellIds: List<String>? = null,
        selectedCookingInstructions: List<CookingOption>?=null,
        selectedSideOptions: List<SelectedValueItem>? = null
    ): DomainResult<ProductBuilderResponse>


    suspend fun addItemToCart(
        addItemToCartInput: AddItemToCartInput
    ): DomainResult<AddItemToCartResponse>

    /**
     * dealFilter and forceRemoveDeal are nullable yet have no defaults, so each caller passes them
     * explicitly, even as null.
     */
    suspend fun updateToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter?,
        forceRemoveDeal: Boolean?
    ): DomainResult<UpdateCartProductResponse>


    /**
     * Same parameters as updateToCart; only the response type differs.
     */
    suspend fun updateItemToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter?,
        forceRemoveDeal: Boolean?
    ): DomainResult<UpdateItemToCartResponse>

    /**
     * Both coupon calls yield AddCouponToCart; this one takes full AddToCartInputData, while
     * quickAddCouponToCart needs only a slotCode and productCode.
     */
    suspend fun addCouponToCart(
        storeId: String,
        cartId: String,
        couponCode: String,
        addToCartInput: AddToCartInputData
    ): DomainResult<AddCouponToCart>

    /**
     * All five arguments are non-null Strings without defaults.
     */
    suspend fun quickAddCouponToCart(
        storeId: String,
        cartId: String,
        couponCode: String,
        slotCode: String,
        productCode: String
    ): DomainResult<AddCouponToCart>

}
