package com.bralenor.domproduct.productBuilder.data.product

import com.apollographql.apollo3.api.Optional
import com.bralenor.domcommons.common.getCartFilterInput
import com.bralenor.domcommons.common.getDealFilterInput
import com.bralenor.domcommons.common.presentIfNonNull
import com.bralenor.domcommons.common.presentIfNotNullOrBlank
import com.bralenor.domcommons.domain.mappers.productBuilder.ProductBuilderMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedCookingInstructionsToQueryMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedCookingToAddMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedOptionsToAddMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedOptionsToQueryMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedSideOptionsToAddMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedSideOptionsToQueryMapper
import com.bralenor.domcommons.domain.models.CookingOption
import com.bralenor.domcommons.domain.models.ProductBuilder
import com.bralenor.domcommons.domain.models.SelectedOption
import com.bralenor.domcommons.domain.models.SelectedValueItem
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.AddProductBuilderMutation
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.ProductsQuery
import com.bralenor.domnetworksdk.graphql.model.UpdateCartProductMutation
import com.bralenor.domnetworksdk.graphql.model.type.AddProductBuilderToCartInput
import com.bralenor.domnetworksdk.graphql.model.type.AddToCartInput
import com.bralenor.domnetworksdk.graphql.model.type.ProductBuilderInput
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.CartFilter
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.domain.mapper.ProductListMapper
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse

/**
 * Every dependency is injected, so the mapping of selections can be swapped independently of the
 * network layer.
 */
internal class ProductProviderImpl(
    private val networkProvider: NetworkProvider,
    private val selectedOptionsToQueryMapper: SelectedOptionsToQueryMapper,
    private val selectedCookingInstructionsToQueryMapper: SelectedCookingInstructionsToQueryMapper,
    private val selectedSideOptionsToQueryMapper: SelectedSideOptionsToQueryMapper,
    private val selectedOptionsToAddMapper: SelectedOptionsToAddMapper,
    private val selectedCookingToAddMapper: SelectedCookingToAddMapper,
    private val selectedSideOptionsToAddMapper: SelectedSideOptionsToAddMapper,
    private val productBuilderMapper: ProductBuilderMapper,
    private val productListMapper: ProductListMapper
) : ProductProvider {

    /**
     * Fetches the builder for one product and its current selections, so the server can return the
     * builder that matches those choices. Only storeId uses the blank-aware helper. The other
     * nullable inputs use Optional.presentIfNotNull, which yields Optional.Absent for null, so
     * Apollo leaves that field out of the input.
     */
    override suspend fun getBuilder(
        storeId: String,
        productCode: String,
        quantity: Int?,
        sizeCode: String?,
        baseCode: String?,
        cartFilter: CartFilter?,
        dealFilter: DealFilter?,
        selectedOptions: List<SelectedOption>?,
        selectedCookingInstructions: List<CookingOption>?,
        selectedSideOptions: Pair<String, List<SelectedValueItem>>?
    ): DomainResult<ProductBuilder> {

        // When cartFilter or dealFilter is null, the helper functions receive null ids. If they
        // return null for those ids, presentIfNotNull omits the whole filter rather than sending a
        // partial one.
        val networkCall = networkProvider.fetch(
            ProductBuilderQuery(
                ProductBuilderInput(
                    storeId = storeId.presentIfNotNullOrBlank(),
                    productCode = productCode,
                    sizeCode = Optional.presentIfNotNull(sizeCode),
                    baseCode = Optional.presentIfNotNull(baseCode),
                    quantity = Optional.presentIfNotNull(quantity),
                    choicesOfToppings = Optional.presentIfNotNull(selectedOptionsToQueryMapper.map(selectedOptions)),
                    choicesOfSide = Optional.presentIfNotNull(selectedSideOptionsToQueryMapper.map(selectedSideOptions)),
                    cookingInstructionCodes = Optional.presentIfNotNull(selectedCookingInstructionsToQueryMapper.map(selectedCookingInstructions)),
                    cartFilter = Optional.presentIfNotNull(getCartFilterInput(cartFilter?.cartId, cartFilter?.productInstanceId)),
                    dealFilter = Optional.presentIfNotNull(getDealFilterInput(dealFilter?.dealCode, dealFilter?.slotCode))
                )
            )
        )

        return toDomainResult(networkCall) { productBuilderMapper.map(it.product) }
    }

    /**
     * Lists the products of one category, optionally narrowed by store, cart and deal.
     */
    override suspend fun getProducts(
        storeId: String?,
        categoryId: String,
        cartId: String?,
        dealCode: String?,
        slotCode: String?
    ): DomainResult<List<Product>> {
        // The deal filter is built from the two codes before it is wrapped, so both codes travel
        // together in one input object.
        val dealFilterInput = getDealFilterInput(dealCode, slotCode)

        val networkCall =
            networkProvider.fetch(
                ProductsQuery(
                    categoryId = categoryId,
                    storeId = storeId.presentIfNonNull(),
                    cartId = cartId.presentIfNonNull(),
                    dealFilter = dealFilterInput.presentIfNonNull()
                )
            )

        // A missing category leaves a null list, and productListMapper decides what that null
        // becomes.
        return toDomainResult(networkCall) { productListMapper.map(it.category?.products) }
    }

    /**
     * Replaces the existing cart line identified by cartProductId with a new selection. It uses
     * the same Add mappers as addToCart, so both write paths send the same AddToCartInput shape.
     */
    override suspend fun updateToCart(
        storeId: String,
        cartId: String,
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        dealFilter: DealFilter?,
        forceRemoveDeal: Boolean?
    ): DomainResult<UpdateCartProductResponse> {
        // Writes go through networkProvider.update here. addToCart uses add, and the reads use
        // fetch.
        val response = networkProvider.update(
            UpdateCartProductMutation(
                storeId = storeId,
                cartId = cartId,
                cartProductId = cartProductId,
                addToCartInput = AddToCartInput(
                    quantity = addToCartInput.quantity,
                    productCode = addToCartInput.productCode,
                    sizeCode = addToCartInput.sizeCode,
                    baseCode = addToCartInput.baseCode,
                    choicesOfTopping = selectedOptionsToAddMapper.map(addToCartInput.selectedOptions).presentIfNonNull(),
                    choicesOfSide = selectedSideOptionsToAddMapper.map(addToCartInput.selectedSideOptions).presentIfNonNull(),
                    cookingInstructionCodes = selectedCookingToAddMapper.map(addToCartInput.selectedCookingInstructions).presentIfNonNull()
                ),
                dealFilter = getDealFilterInput(dealFilter?.dealCode, dealFilter?.slotCode).presentIfNonNull(),
                forceRemoveDeals = forceRemoveDeal.presentIfNonNull()
            )
        )
        // A success whose data is not UpdateCartProductMutation.Data, or whose updateCartProduct
        // is null, still returns DomainResult.Success. For example, null data yields
        // UpdateCartProductResponse(false), not an error.
        return if (response is NetworkResult.Success) {
            DomainResult.Success(
                UpdateCartProductResponse(
                    (response.data as? UpdateCartProductMutation.Data)?.updateCartProduct ?: false
                )
            )
        } else if (response is NetworkResult.Error) {
            // The network error is passed through unchanged, so callers see the original failure.
            DomainResult.Error(response.error)
        } else if (response is NetworkResult.EmptyData) {
            // An empty response is turned into an error with a new DOMHandlingError. A write
            // without data is therefore never reported as success.
            DomainResult.Error(DOMHandlingError())
        } else {
            // Any other NetworkResult subtype throws instead of returning a result.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Adds a new product line to the cart. Unlike updateToCart, it takes non-null size, base and
     * selection lists, and it sends no deal filter or deal-removal flag.
     */
    override suspend fun addToCart(
        storeId: String,
        cartId: String,
        quantity: Int,
        productCode: String,
        size: String,
        base: String,
        selectedOptions: List<SelectedOption>,
        selectedCookingInstructions: List<CookingOption>,
        selectedSideOptions: List<SelectedValueItem>
    ): DomainResult<ProductBuilderResponse> {

        // The store and cart ids are nested inside AddProductBuilderToCartInput. The update
        // mutation instead takes them as top-level arguments.
        val response = networkProvider.add(
            AddProductBuilderMutation(
                AddProductBuilderToCartInput(
                    storeId = storeId,
                    cartId = cartId,
                    addToCartInput = AddToCartInput(
                        quantity = quantity,
                        productCode = productCode,
                        sizeCode = size,
                        baseCode = base,
                        choicesOfTopping = selectedOptionsToAddMapper.map(selectedOptions).presentIfNonNull(),
                        choicesOfSide = selectedSideOptionsToAddMapper.map(selectedSideOptions).presentIfNonNull(),
                        cookingInstructionCodes = selectedCookingToAddMapper.map(selectedCookingInstructions).presentIfNonNull()
                    )
                )
            )
        )
        // The outcome is mapped the same way as in updateToCart. Missing data or a null
        // addProductBuilder becomes a success holding false.
        return if (response is NetworkResult.Success) {
            DomainResult.Success(
                ProductBuilderResponse(
                    (response.data as? AddProductBuilderMutation.Data)?.addProductBuilder ?: false
                )
            )
        } else if (response is NetworkResult.Error) {
            // The network error passes through as it is.
            DomainResult.Error(response.error)
        } else if (response is NetworkResult.EmptyData) {
            // An empty response becomes an error carrying a new DOMHandlingError.
            DomainResult.Error(DOMHandlingError())
        } else {
            // Unknown result subtypes throw rather than return.
            throw NoWhenBranchMatchedException()
        }
    }
}
