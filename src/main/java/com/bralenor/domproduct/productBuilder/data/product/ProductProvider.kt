package com.bralenor.domproduct.productBuilder.data.product

import com.bralenor.domcommons.domain.models.CookingOption
import com.bralenor.domcommons.domain.models.ProductBuilder
import com.bralenor.domcommons.domain.models.SelectedOption
import com.bralenor.domcommons.domain.models.SelectedValueItem
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.CartFilter
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse

/**
 * All calls suspend and return a DomainResult. Optional arguments differ by call: getBuilder takes
 * nullable size and base codes, but addToCart needs both as non-null strings along with a
 * quantity. In getBuilder, selectedSideOptions defaults to a pair of null and an empty list rather
 * than to null, so leaving it out is not the same as passing null explicitly. updateToCart always
 * takes a DealFilter and its AddToCartInputData, while forceRemoveDeal may be null, which is a
 * third state besides true and false. The side options are a plain list in addToCart but a pair
 * with a nullable string key in getBuilder.
 */
interface ProductProvider {
    /**
     * Gets the products from the given store id, cart id, category id, dealCode and slotCode
     */
    suspend fun getProducts(
        storeId: String,
        categoryId: String,
        cartId: String,
        dealCode: String? = null,
        slotCode: String? = null
    ):DomainResult<List<Product>>

    /**
     * Gets the builder for the given product code.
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
        selectedSideOptions: Pair<String?, List<SelectedValueItem>>? = Pair(null, emptyList())
    ): DomainResult<ProductBuilder>

    /**
     * Adds the given product to cart.
     * [cartId] is the id of the cart to add the product to.
     * [productCode] is the code of the product to add.
     * [selectedOptions] is the list of selected options for the product.
     * [selectedCookingInstructions] is the list of selected cooking instructions for the product.
     * [selectedSideOptions] is the list of selected side options for the product.
     */
    suspend fun addToCart(
        storeId: String,
        cartId: String,
        quantity: Int,
        productCode: String,
        size: String,
        base: String,
        selectedOptions: List<SelectedOption>? = null,
        selectedCookingInstructions: List<CookingOption>? = null,
        selectedSideOptions: List<SelectedValueItem>? = null,
    ): DomainResult<ProductBuilderResponse>

    /**
     * Updates the given product item to cart.
     * [cartId] is the id of the cart to update the product in.
     * [cartProductId] is the id of the cart product to update.
     * [addToCartInput] is the input data for the product to update.
     * [dealFilter] is the deal filter for the product to update.
     * [forceRemoveDeal] is the flag to force remove deal for the product to update.
     */
    suspend fun updateToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter,
        forceRemoveDeal: Boolean?,
    ): DomainResult<UpdateCartProductResponse>
}
