package com.bralenor.domcommons.domain.usecase

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.mappers.productBuilder.AddToCartMappers
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.AddPreviousPizzaProductBuilderToCartMenuMutation
import com.bralenor.domnetworksdk.graphql.model.QuickAddCustomProductMutation
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductMenuMutation
import com.bralenor.domnetworksdk.graphql.model.UpdateProductQuantityMutation
import com.bralenor.domnetworksdk.graphql.model.type.AddToCartInput
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput

class UpdateCartUseCaseImpl(
    private val cartProvider: CartProvider,
    private val addToCartMappers: AddToCartMappers
) : UpdateCartUseCase {

    /**
     * Comparing with true treats a null flag like false: a null
     * addPreviousPizzaProductBuilderToCartMenu yields null, and only true yields Unit. The three
     * mappers below follow the same rule for their own fields.
     */
    private fun mapRePizzaQuantityResult(
        data:  AddPreviousPizzaProductBuilderToCartMenuMutation.Data
    ): Unit? = if (data.addPreviousPizzaProductBuilderToCartMenu == true) Unit else null

    private fun mapRecentProductMenuQuantityResult(
        data:  QuickAddCustomProductMutation.Data
    ): Unit? = if (data.quickAddCustomProduct == true) Unit else null

    private fun mapProductCartQuantityResult(
        data: UpdateProductQuantityMutation.Data
    ): Unit? = if (data.updateProductQuantity == true) Unit else null

    private fun mapProductMenuQuantityResult(
        data: QuickAddProductMenuMutation.Data
    ): Unit? = if (data.quickAddProductMenu == true) Unit else null

    /**
     * Arguments pass through unchanged, so a null dealCode or forceRemoveDeal reaches the provider
     * as given.
     */
    override suspend fun updateProductCartQuantity(
        productInstanceId: String,
        quantity: Int,
        dealCode: String?,
        forceRemoveDeal: Boolean?
    ): DomainResult<Unit> {
        val result = cartProvider.updateProductQuantity(
            productInstanceId = productInstanceId,
            quantity = quantity,
            dealCode = dealCode,
            forceRemoveDeal = forceRemoveDeal
        )
        // The function reference picks which field of UpdateProductQuantityMutation.Data decides
        // the outcome.
        return result.toDomainResult(::mapProductCartQuantityResult)
    }

    override suspend fun updateProductMenuQuantity(
        productCode: String,
        quantity: Int?,
        dealFilterInput: DealFilterInput?
    ): DomainResult<Unit> {
        // A null quantity or dealFilterInput is passed on unchanged, since this method does no
        // defaulting of its own.
        val result = cartProvider.quickAddProductMenu(
            productCode = productCode,
            quantity = quantity,
            dealFilterInput = dealFilterInput
        )
        return result.toDomainResult(::mapProductMenuQuantityResult)
    }

    override suspend fun updateRePizzaQuantity(
        productKey: String,
        dealCode: String?
    ): DomainResult<Unit> {
        // Unlike the other update methods, no quantity is taken or sent here.
        val result = cartProvider.quickAddRePizza(
            productKey = productKey,
            dealCode = dealCode
        )
        return result.toDomainResult(::mapRePizzaQuantityResult)
    }

    /**
     * Rebuilds an AddToCartInput from a stored product builder selection. Code, size and base are
     * copied directly, while selected options, side options and cooking instructions each go
     * through their own mapper from addToCartMappers.
     */
    override suspend fun updateRecentProductMenuQuantity(
        productBuilderInfo: ProductBuilderInfo,
        quantity: Int
    ): DomainResult<Unit> {
        // A null mapped list is sent as an absent field rather than an explicit value
        val input  = AddToCartInput(
            quantity = quantity,
            productCode = productBuilderInfo.productCode,
            size = productBuilderInfo.sizeCode,
            base = productBuilderInfo.baseCode,
            options = addToCartMappers.selectedOptionsToOptionInputMapper
                .map(productBuilderInfo.selectedOptions)
                .let { if (it == null) Optional.Absent else Optional.Present(it) },
            sideOptions = addToCartMappers.selectedSideOptionsToSideOptionInputMapper
                .map(productBuilderInfo.selectedSideOptions)
                .let { if (it == null) Optional.Absent else Optional.Present(it) },
            instructions = addToCartMappers.selectedCookingOptionToProductInstructionInputMapper
                .map(productBuilderInfo.selectedCookingInstructions)
                .let { if (it != null) Optional.Present(it) else Optional.Absent }
        )

        // The whole input goes to quickAddRecentProductMenu as one object, and the result is read
        // through the quickAddCustomProduct field.
        val result = cartProvider.quickAddRecentProductMenu(addToCartInput = input)
        return result.toDomainResult(::mapRecentProductMenuQuantityResult)
    }
}
