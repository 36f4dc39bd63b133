/*
 * Sends product and cart requests to the GraphQL backend through NetworkProvider and turns each
 * NetworkResult into a DomainResult for the domain layer. Reads such as the builder, the product
 * list and upsell options go through fetch. Cart edits go through update, and adding products or
 * coupons goes through add. The injected mappers convert selected options, side options and
 * cooking instructions into the input shapes each operation needs, and optional inputs are wrapped
 * with presentIfNonNull or presentIfNotNullOrBlank. Several methods send the same operation and
 * differ only in how they map the result, so an input change usually has to be repeated in each of
 * them.
 */
package com.bralenor.domproduct.data

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.mappers.productBuilder.AddToCartMappers
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.state.toDomainResultSuspended
import com.bralenor.domcommons.extensions.getCartFilterInput
import com.bralenor.domcommons.extensions.getDealFilterInput
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.AddCouponToCartMutation
import com.bralenor.domnetworksdk.graphql.model.AddProductBuilderMutation
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.ProductsQuery
import com.bralenor.domnetworksdk.graphql.model.QuickAddCouponToCartMutation
import com.bralenor.domnetworksdk.graphql.model.UpdateCartProductMutation
import com.bralenor.domnetworksdk.graphql.model.UpsellProductOptionsQuery
import com.bralenor.domnetworksdk.graphql.model.type.AddProductBuilderToCartInput
import com.bralenor.domnetworksdk.graphql.model.type.AddToCartInput
import com.bralenor.domnetworksdk.graphql.model.type.ProductBuilderInput
import com.bralenor.domnetworksdk.graphql.model.type.UpsellInput
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.CartFilter
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.domain.mapper.ProductBuilderMapper
import com.bralenor.domproduct.domain.mapper.ProductListMapper
import com.bralenor.domproduct.domain.mapper.SelectedCookingInstructionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedSideOptionsToQueryMapper
import com.bralenor.domproduct.domain.model.AddCouponToCart
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.presentation.data.builder.AddItemToCartResponse
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse
import com.bralenor.domproduct.presentation.data.builder.UpdateItemToCartResponse
import com.bralenor.domproduct.presentation.mappers.UpsellItemMapper
import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse
import com.bralenor.domproduct.productBuilder.data.UpsellResponse
import com.bralenor.domproduct.productBuilder.data.product.ProductBuilderResponse
import com.bralenor.domproduct.productBuilder.presentation.mappers.UpsellMapper

/**
 * Implements ProductProvider and sends every request through networkProvider. The three query
 * mappers shape selections for the read queries, addToCartMappers shapes the same kinds of
 * selections for cart mutations, and the remaining mappers convert responses. The class keeps no
 * state beyond these injected collaborators, so its methods can be called in any order.
 */
class ProductProviderImpl(
    private val networkProvider: NetworkProvider,
    private val selectedOptionsToQueryMapper: SelectedOptionsToQueryMapper,
    private val selectedCookingInstructionsToQueryMapper: SelectedCookingInstructionsToQueryMapper,
    private val selectedSideOptionsToQueryMapper: SelectedSideOptionsToQueryMapper,
    private val addToCartMappers: AddToCartMappers,
    private val productBuilderMapper: ProductBuilderMapper,
    private val productListMapper: ProductListMapper,
    private val upsellMapper: UpsellMapper,
    private val upsellItemMapper: UpsellItemMapper,
) : ProductProvider {

    override suspend fun updateItemToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter?,
        forceRemoveDeal: Boolean?
    ): DomainResult<UpdateItemToCartResponse> {


        // When dealFilter is null, both codes passed here are null. getDealFilterInput is still
        // called, and its result is then wrapped by presentIfNonNull in the filter field below.
        val filterInput = getDealFilterInput(dealFilter?.dealCode, dealFilter?.slotCode)

        // Each selection list goes through its own addToCartMappers mapper before wrapping.
        // Quantity, product, size and base codes are passed unwrapped, and upsellProductOptionIds
        // is wrapped directly without a mapper.
        return networkProvider.update(
            UpdateCartProductMutation(
                storeId = storeId,
                cartId = cartId,
                cartProductId = cartProductId,
                productInstance = AddToCartInput(
                    quantity = addToCartInput.quantity,
                    productCode = addToCartInput.productCode,
                    size = addToCartInput.sizeCode,
                    base = addToCartInput.baseCode,
                    options = presentIfNonNull(
                        value = addToCartMappers.selectedOptionsToOptionInputMapper.map(
                            addToCartInput.selectedOptions
                        )
                    ),
                    sideOptions = presentIfNonNull(
                        value = addToCartMappers.selectedValueItemToSideOptionInputMapper.map(
                            addToCartInput.selectedSideOptions
                        )
                    ),
                    instructions = presentIfNonNull(
                        value = addToCartMappers.selectedCookingOptionToProductInstructionInputMapper.map(
                            addToCartInput.selectedCookingInstructions
                        )
                    ),
                    upsellProductOptionIds = presentIfNonNull(addToCartInput.upsellProductOptionIds)
                ),
                filter = presentIfNonNull(filterInput),
                forceRemoveDeal = presentIfNonNull(forceRemoveDeal),
            )
        ).toDomainResult {
            // A null updateCartProduct field is read as false. For example, a response with
            // updateCartProduct = null yields UpdateItemToCartResponse(false).
            UpdateItemToCartResponse((it.updateCartProduct) ?: false)
        }
    }
    override suspend fun updateToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter?,
        forceRemoveDeal: Boolean?
    ): DomainResult<UpdateCartProductResponse> {


        val filterInput = getDealFilterInput(dealFilter?.dealCode, dealFilter?.slotCode)

        // Handles each NetworkResult case explicitly. Success keeps the updateCartProduct flag
        // through isTrue, and Error passes the network error on unchanged. EmptyData becomes a
        // DOMHandlingError, so a response without data reaches callers as DomainResult.Error
        // rather than as a success.
        return when (val result = networkProvider.update(
            UpdateCartProductMutation(
                storeId = storeId,
                cartId = cartId,
                cartProductId = cartProductId,
                productInstance = AddToCartInput(
                    quantity = addToCartInput.quantity,
                    productCode = addToCartInput.productCode,
                    size = addToCartInput.sizeCode,
                    base = addToCartInput.baseCode,
                    options = presentIfNonNull(
                        value = addToCartMappers.selectedOptionsToOptionInputMapper.map(
                            addToCartInput.selectedOptions
                        )
                    ),
                    sideOptions = presentIfNonNull(
                        value = addToCartMappers.selectedValueItemToSideOptionInputMapper.map(
                            addToCartInput.selectedSideOptions
                        )
                    ),
                    instructions = presentIfNonNull(
                        value = addToCartMappers.selectedCookingOptionToProductInstructionInputMapper.map(
                            addToCartInput.selectedCookingInstructions
                        )
                    ),
                    upsellProductOptionIds = presentIfNonNull(addToCartInput.upsellProductOptionIds)
                ),
                filter = presentIfNonNull(filterInput),
                forceRemoveDeal = presentIfNonNull(forceRemoveDeal),
            )
        )) {
            is NetworkResult.Success -> DomainResult.Success(
                UpdateCartProductResponse(
                    (result.data.updateCartProduct).isTrue
                )
            )
            is NetworkResult.Error -> DomainResult.Error(result.error)
            is NetworkResult.EmptyData -> DomainResult.Error(DOMHandlingError())
        }
    }

    /**
     * Asks for the upsell options of productCode given the options already picked. The selections
     * go through selectedOptionsToQueryMapper, the query-side mapper, not addToCartMappers.
     * UpsellInput is built with positional arguments, so their order must match its constructor:
     * store, product code, then options.
     */
    override suspend fun upsellProductOptions(
        storeId: String,
        productCode: String,
        selectedOptions: List<SelectedOption>,
    ): DomainResult<List<UpsellResponse>> = networkProvider.fetch(
        UpsellProductOptionsQuery(
            input = UpsellInput(
                presentIfNonNull(storeId),
                productCode,
                presentIfNonNull(selectedOptionsToQueryMapper.map(selectedOptions))
            ),
        )
    ).toDomainResult {
        // upsellMapper receives the whole response data rather than a single field.
        // fetchUpsellList sends the same query but maps the response with upsellItemMapper
        // instead.
        upsellMapper.map(it)
    }

    /**
     * Loads the builder for productCode with the current size, base, quantity and selections.
     * storeId is wrapped with presentIfNotNullOrBlank, while the upsell and product queries use
     * presentIfNonNull for it. selectedSideOptions is a pair whose first element may be null, and
     * the whole pair goes to selectedSideOptionsToQueryMapper. cartFilter and dealFilter may each
     * be null, and their ids and codes are then passed as nulls to the filter helpers.
     */
    override suspend fun getBuilder(
        storeId: String,
        productCode: String,
        quantity: Int?,
        sizeCode: String?,
        baseCode: String?,
        cartFilter: CartFilter?,
        dealFilter: DealFilter?,
        selectedOptions: List<SelectedOption>,
        selectedCookingInstructions: List<CookingOption>,
        selectedSideOptions: Pair<String?, List<SelectedValueItem>>,
    ): DomainResult<ProductBuilder> = networkProvider.fetch(
        ProductBuilderQuery(
            input = ProductBuilderInput(
                storeId = presentIfNotNullOrBlank(storeId),
                productCode = productCode,
                size = presentIfNonNull(sizeCode),
                base = presentIfNonNull(baseCode),
                quantity = presentIfNonNull(quantity),
                options = presentIfNonNull(selectedOptionsToQueryMapper.map(selectedOptions)),
                sideOptions = presentIfNonNull(selectedSideOptionsToQueryMapper.map(selectedSideOptions)),
                instructions = presentIfNonNull(selectedCookingInstructionsToQueryMapper.map(selectedCookingInstructions)),
                filter = presentIfNonNull(getCartFilterInput(cartFilter?.cartId, cartFilter?.productInstanceId)),
                dealFilter = presentIfNonNull(getDealFilterInput(dealFilter?.dealCode, dealFilter?.slotCode)),
            )
        )
    ).toDomainResultSuspended {
        // Only the product field of the response is handed to productBuilderMapper, so any other
        // fields in the query result are dropped here.
        productBuilderMapper.map(it.product)
    }

    /**
     * Lists the products of categoryId for a store, optionally scoped to a cart and a deal slot.
     * cartId may be null and is wrapped like the other optional inputs.
     */
    override suspend fun getProducts(
        storeId: String,
        categoryId: String,
        cartId: String?,
        dealCode: String?,
        slotCode: String?
    ): DomainResult<List<Product>> {
        // getDealFilterInput is called even when dealCode and slotCode are both null, and whatever
        // it returns then passes through presentIfNonNull.
        val filter = getDealFilterInput(dealCode, slotCode)
        // category is nullable in the response. When it is missing, productListMapper receives
        // null instead of a product list.
        return networkProvider.fetch(
            ProductsQuery(
                categoryId = categoryId,
                storeId = presentIfNonNull(storeId),
                cartId = presentIfNonNull(cartId),
                dealFilter = presentIfNonNull(filter)
            )
        ).toDomainResultSuspended { productListMapper.map(it.category?.products) }
    }

    /**
     * Adds a built product to the cart from a single AddItemToCartInput. Unlike the update
     * methods, dealCode is wrapped directly as the dealFilter value instead of going through
     * getDealFilterInput, and no slot code is sent.
     */
    override suspend fun addItemToCart(addItemToCartInput: AddItemToCartInput):
        DomainResult<AddItemToCartResponse> {

        // addToCart sends this same AddProductBuilderMutation from separate parameters, so input
        // changes here usually belong there too.
        return networkProvider.add(
            AddProductBuilderMutation(
                input = AddProductBuilderToCartInput(
                    storeId = addItemToCartInput.storeId,
                    cartId = addItemToCartInput.cartId,
                    dealFilter = presentIfNonNull(addItemToCartInput.dealCode),
                    productInstance = AddToCartInput(
                        quantity = addItemToCartInput.quantity,
                        productCode = addItemToCartInput.productCode,
                        size = addItemToCartInput.size,
                        base = addItemToCartInput.base,
                        options = presentIfNonNull(
                            value = addToCartMappers.selectedOptionsToOptionInputMapper.map(
                                addItemToCartInput.selectedOptions
                            )
                        ),
                        sideOptions = presentIfNonNull(
                            value = addToCartMappers.selectedValueItemToSideOptionInputMapper.map(
                                addItemToCartInput.selectedSideOptions
                            )
                        ),
                        instructions = presentIfNonNull(
                            value = addToCartMappers.selectedCookingOptionToProductInstructionInputMapper.map(
                                addItemToCartInput.selectedCookingInstructions
                            )
                        ),
                        upsellProductOptionIds = presentIfNonNull(addItemToCartInput.upSellIds)
                    )
                )
            )
        ).toDomainResult {
            // A null addProductBuilder is read as false. For example, a response with
            // addProductBuilder = null yields AddItemToCartResponse(false).
            AddItemToCartResponse((it.addProductBuilder) ?: false)
        }
    }

    /**
     * Applies couponCode to the cart together with a product configuration, and the return type is
     * inferred from the mapping lambda below. productInstance is always built here, so its
     * presentIfNonNull call always receives a value. Both result fields come through safe calls,
     * so a null addCouponToCart yields AddCouponToCart with addDeal and message both null.
     */
    override suspend fun addCouponToCart(
        storeId: String,
        cartId: String,
        couponCode: String,
        addToCartInput: AddToCartInputData,
    ) = networkProvider.add(
        AddCouponToCartMutation(
            storeId = storeId,
            cartId = cartId,
            couponCode = couponCode,
            productInstance = presentIfNonNull(
                value = AddToCartInput(
                    quantity = addToCartInput.quantity,
                    productCode = addToCartInput.productCode,
                    size = addToCartInput.sizeCode,
                    base = addToCartInput.baseCode,
                    options = presentIfNonNull(
                        value = addToCartMappers.selectedOptionsToOptionInputMapper.map(
                            addToCartInput.selectedOptions
                        )
                    ),
                    instructions = presentIfNonNull(
                        value = addToCartMappers.selectedCookingOptionToProductInstructionInputMapper.map(
                            addToCartInput.selectedCookingInstructions
                        )
                    ),
                    sideOptions = presentIfNonNull(
                        value = addToCartMappers.selectedValueItemToSideOptionInputMapper.map(
                            addToCartInput.selectedSideOptions
                        )
                    ),
                    upsellProductOptionIds = presentIfNonNull(addToCartInput.upsellProductOptionIds)
                )
            )
        )
    ).toDomainResult { data ->
        AddCouponToCart(
            data.addCouponToCart?.addDeal,
            data.addCouponToCart?.message
        )
    }


    /**
     * Applies a coupon using only slotCode and productCode, with no options, instructions or side
     * options, so no AddToCartInput is built. All five arguments are non-null and passed
     * unwrapped.
     */
    override suspend fun quickAddCouponToCart(
        storeId: String,
        cartId: String,
        couponCode: String,
        slotCode: String,
        productCode: String
    ) = networkProvider.add(
        QuickAddCouponToCartMutation(
            storeId = storeId,
            cartId = cartId,
            couponCode = couponCode,
            slotCode = slotCode,
            productCode = productCode
        )
    ).toDomainResult {
        // Uses the same null handling as addCouponToCart: a null quickAddCouponToCart yields a
        // result whose addDeal and message are both null.
        AddCouponToCart(
            it.quickAddCouponToCart?.addDeal,
            it.quickAddCouponToCart?.message
        )
    }

    /**
     * Builds the same mutation as addItemToCart from individual parameters, where size, base and
     * upSellIds are non-null. It returns ProductBuilderResponse and, like updateToCart, decides
     * the NetworkResult cases itself.
     */
    override suspend fun addToCart(
        storeId: String,
        cartId: String,
        dealCode: String?,
        quantity: Int,
        productCode: String,
        size: String,
        base: String,
        selectedOptions: List<SelectedOption>,
        upSellIds: List<String>,
        selectedCookingInstructions: List<CookingOption>,
        selectedSideOptions: List<SelectedValueItem>
    ): DomainResult<ProductBuilderResponse> {
        // Success keeps the addProductBuilder flag through isTrue, and Error passes the network
        // error through unchanged. EmptyData becomes a DOMHandlingError, so a response without
        // data is never reported as a success.
        return when (
            val result = networkProvider.add(
                AddProductBuilderMutation(
                    input = AddProductBuilderToCartInput(
                        storeId = storeId,
                        cartId = cartId,
                        dealFilter = presentIfNonNull(dealCode),
                        productInstance = AddToCartInput(
                            quantity = quantity,
                            productCode = productCode,
                            size = size,
                            base = base,
                            options = presentIfNonNull(
                                value = addToCartMappers.selectedOptionsToOptionInputMapper.map(
                                    selectedOptions
                                )
                            ),
                            sideOptions = presentIfNonNull(
                                value = addToCartMappers.selectedValueItemToSideOptionInputMapper.map(
                                    selectedSideOptions
                                )
                            ),
                            instructions = presentIfNonNull(
                                value = addToCartMappers.selectedCookingOptionToProductInstructionInputMapper.map(
                                    selectedCookingInstructions
                                )
                            ),
                            upsellProductOptionIds = presentIfNonNull(upSellIds)
                        )
                    )
                )
            )
        ) {
            is NetworkResult.Success -> DomainResult.Success(
                ProductBuilderResponse(isTrue = (result.data.addProductBuilder).isTrue)
            )
            is NetworkResult.Error -> DomainResult.Error(result.error)
            is NetworkResult.EmptyData -> DomainResult.Error(DOMHandlingError())
        }
    }



    /**
     * Sends the same UpsellProductOptionsQuery as upsellProductOptions with identical input, so a
     * change to the query input must be made in both. Results are mapped with upsellItemMapper
     * into UpSellItemResponse items rather than UpsellResponse.
     */
    override suspend fun fetchUpsellList(
        storeId: String,
        productCode: String,
        selectedOptions: List<SelectedOption>,
    ): DomainResult<List<UpSellItemResponse>> = networkProvider.fetch(
        UpsellProductOptionsQuery(
            input = UpsellInput(
                presentIfNonNull(storeId),
                productCode,
                presentIfNonNull(selectedOptionsToQueryMapper.map(selectedOptions))
            ),
        )
    ).toDomainResult {
        // Like upsellMapper above, upsellItemMapper receives the whole response data and builds
        // the list from it.
        upsellItemMapper.map(it)
    }

}
