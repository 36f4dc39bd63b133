/*
 * Turns product, cart, coupon and upsell requests from the domain layer into GraphQL queries and
 * mutations sent through NetworkProvider, then turns the responses back into DomainResult values.
 * Each method follows the same path: it maps domain selections to query input types, wraps
 * nullable arguments in Optional so that null values are left out of the request, sends the
 * operation with fetch, add or update, and maps the response into a domain or response model.
 * Feature flags are read at call time. They decide which upsell fields are sent and what value the
 * allergen link flag carries. Successful coupon and add-to-cart calls also fire analytics events
 * after the result is built.
 */
package com.bralenor.domproduct.data.provider

import com.apollographql.apollo.api.Optional
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.mappers.productBuilder.AddToCartMappers
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.state.toDomainResultSuspended
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.extensions.getCartFilterInput
import com.bralenor.domcommons.extensions.getDealFilterInput
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.AddCouponToCartMutation
import com.bralenor.domnetworksdk.graphql.model.AddProductBuilderMutation
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderPizzaModalQuery
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderedProductsByCategoryQuery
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
import com.bralenor.domproduct.data.model.AddItemToCartInput
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.CartFilter
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.domain.mapper.PreviousOrderCategoriesMapper
import com.bralenor.domproduct.domain.mapper.PreviousOrderPizzaModalMapper
import com.bralenor.domproduct.domain.mapper.ProductBuilderMapper
import com.bralenor.domproduct.domain.mapper.ProductListMapper
import com.bralenor.domproduct.domain.mapper.SelectedCookingInstructionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedFlightOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedSideOptionsToQueryMapper
import com.bralenor.domproduct.domain.model.AddCouponToCart
import com.bralenor.domproduct.domain.model.PreviousOrderCategory
import com.bralenor.domproduct.domain.model.PreviousOrderPizzaModal
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.SelectedFlightOption
import com.bralenor.domproduct.domain.usecase.releaseFlag.DipCupPscUpsellUseCase
import com.bralenor.domproduct.presentation.data.builder.AddItemToCartResponse
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse
import com.bralenor.domproduct.presentation.data.builder.UpdateItemToCartResponse
import com.bralenor.domproduct.presentation.mappers.UpsellItemMapper
import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse
import com.bralenor.domproduct.productBuilder.data.UpsellResponse
import com.bralenor.domproduct.productBuilder.data.product.ProductBuilderResponse
import com.bralenor.domproduct.productBuilder.presentation.mappers.UpsellMapper

/**
 * Holds only injected collaborators and no mutable state, and each method makes exactly one
 * network call followed by mapping. Two method pairs send the same operation but handle the result
 * differently: addItemToCart/addToCart and updateItemToCart/updateToCart. In each pair, the second
 * method maps NetworkResult by hand.
 */
class ProductProviderImpl(
    private val networkProvider: NetworkProvider,
    private val selectedOptionsToQueryMapper: SelectedOptionsToQueryMapper,
    private val selectedCookingInstructionsToQueryMapper: SelectedCookingInstructionsToQueryMapper,
    private val selectedSideOptionsToQueryMapper: SelectedSideOptionsToQueryMapper,
    private val selectedFlightOptionsToQueryMapper: SelectedFlightOptionsToQueryMapper,
    private val addToCartMappers: AddToCartMappers,
    private val productBuilderMapper: ProductBuilderMapper,
    private val productListMapper: ProductListMapper,
    private val upsellMapper: UpsellMapper,
    private val upsellItemMapper: UpsellItemMapper,
    private val previousOrderCategoriesMapper: PreviousOrderCategoriesMapper,
    private val previousOrderPizzaModalMapper: PreviousOrderPizzaModalMapper,
    private val dipCupPscUpsellUseCase: DipCupPscUpsellUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val caAllergenLinkReleaseFlagUseCase: CAAllergenLinkReleaseFlagUseCase
) : ProductProvider {

    // Keeps the value only while the dip cup / PSC upsell feature is enabled
    private suspend fun <T> T.takeIfDipCupPSCUpsellIsEnabled(): T? =
        if (dipCupPscUpsellUseCase.isFeatureEnabled()) this else null

    /**
     * Adds a coupon together with the product chosen for it in one AddCouponToCartMutation, and
     * returns the deal and message the server sends back. Analytics run after the result is mapped
     * and only on success, so a failed call records no redemption.
     */
    override suspend fun addCouponToCart(
        storeId: String,
        cartId: String,
        couponCode: String,
        addToCartInput: AddToCartInputData
    ): DomainResult<AddCouponToCart> {
        // Plain fields are copied as they are. Only the three selection lists go through
        // AddToCartMappers, and each mapped list is wrapped so that a null mapper output becomes
        // Optional.Absent rather than an explicit null.
        val quantity = addToCartInput.quantity
        val productCode = addToCartInput.productCode
        val sizeCode = addToCartInput.sizeCode
        val baseCode = addToCartInput.baseCode
        val selectedOptions = Optional.presentIfNotNull(
            addToCartMappers.selectedOptionsToOptionInputMapper.map(addToCartInput.selectedOptions)
        )

        val selectedCookingInstructions = Optional.presentIfNotNull(
            addToCartMappers.selectedCookingOptionToProductInstructionInputMapper
                .map(addToCartInput.selectedCookingInstructions)
        )

        val selectedSideOptions = Optional.presentIfNotNull(
            addToCartMappers.selectedValueItemToSideOptionInputMapper
                .map(addToCartInput.selectedSideOptions)
        )

        // Upsell ids are not mapped. A null list becomes Optional.Absent, while an empty list is
        // still sent as present.
        val upsellIds = Optional.presentIfNotNull(addToCartInput.upsellProductOptionIds)
        // sizeCode, baseCode and upsellIds are passed by position, so they depend on the parameter
        // order of AddToCartInput's constructor; reordering that type's parameters would misplace
        // them. addToCartInput itself is always Present, even when every optional field inside it
        // is absent.
        return networkProvider.add(
            mutation = AddCouponToCartMutation(
                storeId = storeId, cartId = cartId, couponCode = couponCode,
                addToCartInput = Optional.Present(
                    AddToCartInput(
                        quantity = quantity,
                        productCode = productCode,
                        sizeCode,
                        baseCode,
                        options = selectedOptions,
                        sideOptions = selectedSideOptions,
                        instructions = selectedCookingInstructions,
                        upsellIds
                    )
                )
            )
        ).toDomainResult {
            // Both fields are read through safe calls, so a success with a null addCouponToCart
            // payload still yields an AddCouponToCart whose addDeal and message are null.
            AddCouponToCart(
                addDeal = it.addCouponToCart?.addDeal,
                message = it.addCouponToCart?.message
            )
        }.also {
            // The also block returns the result unchanged and only records analytics. Success
            // triggers the first-redemption event and then the general redemption event; any other
            // result records nothing. The check does not look at addDeal, so a success with a null
            // addDeal still counts as a redemption.
            when(it) {
                is DomainResult.Success -> {
                    analyticsInteractor.trackFirstLoyaltyRedemption()
                    analyticsInteractor.trackLoyaltyRedemption()
                }
            else -> {}
            }

        }
    }

    override suspend fun addItemToCart(addItemToCartInput: AddItemToCartInput) = addItemToCartInput.run {
            // A null dealCode becomes Absent, so the product is added on its own. Any non-null
            // code, even an empty one, is sent as present.
            val dealCodeInput = Optional.presentIfNotNull(dealCode)
            networkProvider.add(
                AddProductBuilderMutation(
                    input = AddProductBuilderToCartInput(
                        storeId,
                        cartId,
                        dealCodeInput,
                        AddToCartInput(
                            quantity,
                            productCode,
                            size,
                            base,
                            options = Optional.presentIfNotNull(
                                addToCartMappers.selectedOptionsToOptionInputMapper.map(selectedOptions)
                            ),
                            sideOptions = Optional.presentIfNotNull(
                                addToCartMappers.selectedValueItemToSideOptionInputMapper.map(
                                    selectedSideOptions
                                )
                            ),
                            instructions = Optional.presentIfNotNull(
                                addToCartMappers.selectedCookingOptionToProductInstructionInputMapper.map(
                                    selectedCookingInstructions
                                )
                            ),
                            upSellIds.presentIfNonNull()
                        )
                    )
                )
            ).toDomainResult {
                // A null addProductBuilder flag in a successful response is read as false, so
                // callers see a false response rather than an error.
                AddItemToCartResponse(it.addProductBuilder ?: false)
            }.also {
                when(it) {
                     is DomainResult.Success -> {
                         // Add-to-cart analytics fire only for items added outside a deal. A
                         // dealCode of null, "" or "  " is tracked, while a non-blank code such as
                         // "D1" skips tracking.
                         if (dealCode.isNullOrBlank())
                         analyticsInteractor.trackAddToCart()
                     }
                    else -> {}
                }
            }
        }

    /**
     * Sends the same AddProductBuilderMutation as addItemToCart, but takes individual arguments,
     * records no analytics and returns a ProductBuilderResponse.
     */
    override suspend fun addToCart(
        storeId: String,
        cartId: String,
        dealCode: String?,
        quantity: Int,
        productCode: String,
        size: String,
        base: String,
        selectedOptions: List<SelectedOption>?,
        upSellIds: List<String>?,
        selectedCookingInstructions: List<CookingOption>?,
        selectedSideOptions: List<SelectedValueItem>?
    ): DomainResult<ProductBuilderResponse> {
        // All request pieces are built before the mutation. Null values become Absent, and each of
        // the three selection lists is mapped first and left out if its mapper returns null.
        val dealCodeInput = Optional.presentIfNotNull(dealCode)
        val upSellIdInput = upSellIds.presentIfNonNull()
        val selectedOptionsInput = Optional.presentIfNotNull(addToCartMappers.selectedOptionsToOptionInputMapper.map(selectedOptions))
        val selectedCookingInstructionsInput = Optional.presentIfNotNull(addToCartMappers.selectedCookingOptionToProductInstructionInputMapper.map(selectedCookingInstructions))
        val selectedSideOptionsInput = Optional.presentIfNotNull(addToCartMappers.selectedValueItemToSideOptionInputMapper.map(
            selectedSideOptions))

        val result = networkProvider.add(
            mutation = AddProductBuilderMutation(
                input = AddProductBuilderToCartInput(
                    dealCode = dealCodeInput,
                    cartId = cartId,
                    storeId = storeId,
                    addToCartInput = AddToCartInput(
                        quantity = quantity,
                        productCode = productCode,
                        size,
                        base,
                        options = selectedOptionsInput,
                        sideOptions = selectedSideOptionsInput,
                        instructions = selectedCookingInstructionsInput,
                        upSellIdInput
                    )
                )
            )
        )
        // The result is mapped by hand so that EmptyData becomes an error carrying a new
        // DOMHandlingError instead of a success. On Success, the nullable addProductBuilder flag
        // goes through isTrue() before it is wrapped.
        return when (result) {
            is NetworkResult.Success -> DomainResult.Success(ProductBuilderResponse(result.data.addProductBuilder.isTrue()))
            is NetworkResult.Error -> DomainResult.Error(result.error)
            is NetworkResult.EmptyData -> DomainResult.Error(DOMHandlingError())
        }
    }

    /**
     * Fetches upsell options for a product and maps them with upsellItemMapper. Unlike
     * upsellProductOptions, it also sends the cart id and takes every code as non-null.
     */
    override suspend fun fetchUpsellList(
        storeId: String,
        cartId: String,
        productCode: String,
        virtualDealCode: String,
        baseCode: String,
        sizeCode: String,
        selectedOptions: List<SelectedOption>?
    ): DomainResult<List<UpSellItemResponse>> {
        // storeId, productCode and selectedOptions are always included. cartId, selectedBase,
        // sizeCode and virtualDealCode keep their values only while the dip cup / PSC upsell flag
        // is on; with the flag off, takeIfDipCupPSCUpsellIsEnabled turns each into null before
        // presentIfNotNullOrBlank wraps it. The flag is queried once per gated field, which makes
        // four checks per call.
        return networkProvider.fetch(
            UpsellProductOptionsQuery(
                UpsellInput(
                    storeId = storeId.presentIfNonNull(),
                    cartId = cartId.takeIfDipCupPSCUpsellIsEnabled().presentIfNotNullOrBlank(),
                    productCode = productCode,
                    selectedBase = baseCode.takeIfDipCupPSCUpsellIsEnabled().presentIfNotNullOrBlank(),
                    sizeCode = sizeCode.takeIfDipCupPSCUpsellIsEnabled().presentIfNotNullOrBlank(),
                    selectedOptions = Optional.presentIfNotNull(selectedOptionsToQueryMapper.map(selectedOptions)),
                    virtualDealCode = virtualDealCode.takeIfDipCupPSCUpsellIsEnabled().presentIfNotNullOrBlank()
                )
            )
        ).toDomainResult { upsellItemMapper.map(it) }
    }

    /**
     * Loads the product builder for one product with its current selections, cart context and deal
     * context, and maps the returned product through productBuilderMapper. Every nullable argument
     * wrapped with Optional.presentIfNotNull becomes Absent when null.
     */
    override suspend fun getBuilder(
        storeId: String?,
        productCode: String,
        quantity: Int?,
        sizeCode: String?,
        baseCode: String?,
        cartFilter: CartFilter?,
        dealFilter: DealFilter?,
        selectedOptions: List<SelectedOption>?,
        selectedCookingInstructions: List<CookingOption>?,
        selectedSideOptions: Pair<String?, List<SelectedValueItem>>,
        selectedFlightOptions: List<SelectedFlightOption>?
    ): DomainResult<ProductBuilder> {
        // selectedSideOptions is a Pair passed whole to its mapper, so its String? first element
        // travels with the list. cartFilter and dealFilter are unpacked with safe calls, so a null
        // filter still calls the builder function with null fields; the outer presentIfNotNull
        // drops the filter only if that function returns null. isCAAllergenLinkEnabled is always
        // sent as Present with the current flag value.
        return networkProvider.fetch(
            ProductBuilderQuery(
                input = ProductBuilderInput(
                    storeId = storeId.presentIfNotNullOrBlank(),
                    productCode = productCode,
                    sizeCode = Optional.presentIfNotNull(sizeCode),
                    baseCode = Optional.presentIfNotNull(baseCode),
                    quantity = Optional.presentIfNotNull(quantity),
                    selectedOptions = Optional.presentIfNotNull(selectedOptionsToQueryMapper.map(selectedOptions)),
                    selectedSideOptions = Optional.presentIfNotNull(selectedSideOptionsToQueryMapper.map(selectedSideOptions)),
                    selectedCookingInstructions = Optional.presentIfNotNull(
                        selectedCookingInstructionsToQueryMapper.map(
                            selectedCookingInstructions
                        )
                    ),
                    selectedFlightOptions = Optional.presentIfNotNull(selectedFlightOptionsToQueryMapper.map(selectedFlightOptions)),
                    cartFilter = Optional.presentIfNotNull(
                        getCartFilterInput(
                            cartId = cartFilter?.cartId,
                            productInstanceId = cartFilter?.productInstanceId
                        )
                    ),
                    dealFilter = Optional.presentIfNotNull(
                        getDealFilterInput(
                            dealCode = dealFilter?.dealCode, slotCode = dealFilter?.slotCode
                        )
                    )
                ),
                isCAAllergenLinkEnabled = Optional.Present(caAllergenLinkReleaseFlagUseCase.isReleaseFlagEnabled())
            )
        ).toDomainResultSuspended {
            // Only the product field of the response is mapped.
            productBuilderMapper.map(it.product)
        }
    }

    /**
     * Lists the products of one category, optionally scoped to a store, a cart and a deal slot.
     */
    override suspend fun getProducts(
        storeId: String?,
        categoryId: String,
        cartId: String?,
        dealCode: String?,
        slotCode: String?
    ): DomainResult<List<Product>> {
        // The deal filter is built even when dealCode and slotCode are both null; presentIfNonNull
        // then decides how it is wrapped.
        val dealFilter = getDealFilterInput(dealCode, slotCode)

        return networkProvider.fetch(
            ProductsQuery(
                categoryId = categoryId,
                storeId = Optional.presentIfNotNull(storeId),
                cartId = Optional.presentIfNotNull(cartId),
                dealFilter = dealFilter.presentIfNonNull()
            )
        ).toDomainResultSuspended {
            // A null category passes null for both products and disclaimer descriptions, so the
            // mapper receives no data in that case.
            productListMapper.map(
                from = it.category?.products,
                disclaimerDescriptions = it.category?.disclaimerDescriptions
            )
        }
    }

    /**
     * Fetches the categories of previously ordered products for the given store and cart.
     */
    override suspend fun previousOrderCategories(
        storeId: String?,
        cartId: String?
    ): DomainResult<List<PreviousOrderCategory>> {
        // Both ids go through presentIfNotNullOrBlank, unlike previousOrderPizzaModal, which uses
        // Optional.presentIfNotNull and keeps empty strings as present.
        val query = PreviousOrderedProductsByCategoryQuery(
            storeId = storeId.presentIfNotNullOrBlank(),
            cartId = cartId.presentIfNotNullOrBlank()
        )
        // filterNotNull removes null entries before mapping. If the list itself is null, the
        // mapper receives null.
        return networkProvider.fetch(
            query
        ).toDomainResult { previousOrderCategoriesMapper.map(it.previousOrderCategories?.filterNotNull()) }
    }

    /**
     * Fetches the previous-order pizza modal for the optional store, cart and deal. Each id is
     * left out only when it is null.
     */
    override suspend fun previousOrderPizzaModal(
        storeId: String?,
        cartId: String?,
        dealCode: String?
    ): DomainResult<PreviousOrderPizzaModal> {
        // Empty strings are passed through as present.
        val query = PreviousOrderPizzaModalQuery(
            storeId = Optional.presentIfNotNull(storeId),
            cartId = Optional.presentIfNotNull(cartId),
            dealCode = Optional.presentIfNotNull(dealCode)
        )
        // The whole response data goes to the mapper, not a single field.
        return networkProvider.fetch(
            query
        ).toDomainResult { previousOrderPizzaModalMapper.map(it) }
    }



    /**
     * Adds a coupon by naming the slot and product directly instead of sending a full
     * AddToCartInput. Every argument is required and sent as given, while result mapping and
     * analytics match addCouponToCart.
     */
    override suspend fun quickAddCouponToCart(
        storeId: String,
        cartId: String,
        couponCode: String,
        slotCode: String,
        productCode: String
    ): DomainResult<AddCouponToCart> {

        // The slot given is the one the quick add replaces.
        return networkProvider.add(
            mutation = QuickAddCouponToCartMutation(
                storeId = storeId,
                cartId = cartId,
                couponCode = couponCode,
                slotCode = slotCode,
                productCode = productCode
                )

        ).toDomainResult {
            // Safe calls on quickAddCouponToCart mean that a success with no payload yields null
            // in both fields.
            AddCouponToCart(
                addDeal = it.quickAddCouponToCart?.addDeal,
                message = it.quickAddCouponToCart?.message
            )
        }.also {
            // Records both loyalty redemption events on success, in the same order as
            // addCouponToCart, and nothing on any other result.
            when(it) {
                is DomainResult.Success -> {
                    analyticsInteractor.trackFirstLoyaltyRedemption()
                    analyticsInteractor.trackLoyaltyRedemption()
                }
                else -> {}
            }

        }
    }

    /**
     * Replaces an existing cart product, identified by cartProductId, with new selections and maps
     * the result to UpdateItemToCartResponse.
     */
    override suspend fun updateItemToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter?,
        forceRemoveDeal: Boolean?
    ): DomainResult<UpdateItemToCartResponse> {
        // The filter input is built from the DealFilter's fields even when dealFilter is null, in
        // which case both arguments are null.
        val dealFilterInput = getDealFilterInput(
            dealCode = dealFilter?.dealCode, slotCode = dealFilter?.slotCode
        )
        // forceRemoveDeal becomes Absent only when null, so false is sent as Present(false). The
        // AddToCartInput is built as in updateToCart, with size, base and upsell ids passed by
        // position.
        return networkProvider.update(
            mutation = UpdateCartProductMutation(
                storeId = storeId,
                cartId = cartId,
                cartProductId  = cartProductId,
                addToCartInput = addToCartInput.run {
                    AddToCartInput(
                        quantity = quantity,
                        productCode = productCode,
                        sizeCode,
                        baseCode,
                        options = Optional.presentIfNotNull(
                            addToCartMappers.selectedOptionsToOptionInputMapper.map(selectedOptions)
                        ),
                        sideOptions = Optional.presentIfNotNull(
                            addToCartMappers.selectedValueItemToSideOptionInputMapper.map(
                                selectedSideOptions
                            )
                        ),
                        instructions = Optional.presentIfNotNull(
                            addToCartMappers.selectedCookingOptionToProductInstructionInputMapper.map(
                                selectedCookingInstructions
                            )
                        ),
                        Optional.presentIfNotNull(upsellProductOptionIds)
                    )
                },
                dealFilter = Optional.presentIfNotNull(dealFilterInput),
                forceRemoveDeal = Optional.presentIfNotNull(forceRemoveDeal)

            )
        ).toDomainResult {
            // A null updateCartProduct in a successful response becomes false rather than an
            // error.
            UpdateItemToCartResponse(it.updateCartProduct ?: false)
        }
    }

    /**
     * Sends the same UpdateCartProductMutation as updateItemToCart, but maps NetworkResult by hand
     * and returns an UpdateCartProductResponse.
     */
    override suspend fun updateToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter?,
        forceRemoveDeal: Boolean?
    ): DomainResult<UpdateCartProductResponse> {
        val dealFilterInput = getDealFilterInput(
            dealCode = dealFilter?.dealCode, slotCode = dealFilter?.slotCode
        )
        val result = networkProvider.update(
            mutation = UpdateCartProductMutation(
                storeId = storeId,
                cartId = cartId,
                cartProductId = cartProductId,
                addToCartInput = addToCartInput.run {
                    AddToCartInput(
                        quantity = quantity,
                        productCode = productCode,
                        sizeCode,
                        baseCode,
                        options = Optional.presentIfNotNull(
                            addToCartMappers.selectedOptionsToOptionInputMapper.map(selectedOptions)
                        ),
                        sideOptions = Optional.presentIfNotNull(
                            addToCartMappers.selectedValueItemToSideOptionInputMapper.map(
                                selectedSideOptions
                            )
                        ),
                        instructions = Optional.presentIfNotNull(
                            addToCartMappers.selectedCookingOptionToProductInstructionInputMapper.map(
                                selectedCookingInstructions
                            )
                        ),
                        Optional.presentIfNotNull(upsellProductOptionIds)
                    )
                },
                dealFilter = Optional.presentIfNotNull(dealFilterInput),
                forceRemoveDeal = Optional.presentIfNotNull(forceRemoveDeal)
            )
        )
        // As in addToCart, EmptyData is reported as an error with a new DOMHandlingError, and the
        // success flag goes through isTrue().
        return when (result) {
            is NetworkResult.Success -> DomainResult.Success(UpdateCartProductResponse(result.data.updateCartProduct.isTrue()))
            is NetworkResult.Error -> DomainResult.Error(result.error)
            is NetworkResult.EmptyData -> DomainResult.Error(DOMHandlingError())
        }
    }

    /**
     * Fetches upsell options without a cart id and maps them with upsellMapper. Here baseCode,
     * sizeCode and virtualDealCode may be null.
     */
    override suspend fun upsellProductOptions(
        storeId: String,
        productCode: String,
        virtualDealCode: String?,
        baseCode: String?,
        sizeCode: String?,
        selectedOptions: List<SelectedOption>?
    ): DomainResult<List<UpsellResponse>> {
        // With the dip cup / PSC upsell flag off, base, size and virtual deal code become null
        // before wrapping, while storeId, productCode and selectedOptions are unaffected by the
        // flag. With the flag on, each code reaches presentIfNotNullOrBlank exactly as given.
        return networkProvider.fetch(
            UpsellProductOptionsQuery(
                UpsellInput(
                    storeId = storeId.presentIfNonNull(),
                    productCode = productCode,
                    selectedBase = baseCode.takeIfDipCupPSCUpsellIsEnabled().presentIfNotNullOrBlank(),
                    sizeCode = sizeCode.takeIfDipCupPSCUpsellIsEnabled().presentIfNotNullOrBlank(),
                    selectedOptions = Optional.presentIfNotNull(selectedOptionsToQueryMapper.map(selectedOptions)),
                    virtualDealCode = virtualDealCode.takeIfDipCupPSCUpsellIsEnabled().presentIfNotNullOrBlank()
                )
            )
        ).toDomainResult { upsellMapper.map(it) }
    }
}
