package com.bralenor.domproduct.infrastructure

import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.data.provider.ProductProviderImpl
import com.bralenor.domproduct.domain.mapper.PreviousOrderPizzaModalMapper
import com.bralenor.domproduct.domain.mapper.SideOptionMapper
import com.bralenor.domproduct.domain.usecase.GetBuilderDetailsUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCase
import com.bralenor.domproduct.presentation.usecase.MapAdditionalToppingsStateUseCase
import com.bralenor.domproduct.productBuilder.data.category.CategoryListProvider
import com.bralenor.domproduct.productBuilder.data.category.CategoryListProviderImpl
import com.bralenor.domproduct.productBuilder.domain.GetUpsellProductOptionsUseCase
import com.bralenor.domproduct.productBuilder.domain.UpdateCartProductUseCase
import com.bralenor.domproduct.productBuilder.domain.ValidateSizeUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetCategoryListUseCase
import com.bralenor.domproduct.productBuilder.presentation.mappers.UpsellMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Groups the module's definition factories. Each takes the caller's scope, so dependencies come
 * from whatever scope the caller passes in.
 */
object DOMProductDI {

    /**
     * Builds the product provider from the given scope. Every dependency is resolved when this
     * runs, so a definition missing from the scope fails here rather than when the provider is
     * first used.
     */
    private fun createProductProvider(
        scope: Scope,
        params: ParametersHolder,
    ): ProductProvider {
        // Mappers that share a type with other definitions are fetched by their named qualifier.
        // Removing a qualifier would fall back to the unqualified definition of that type, or fail
        // if none is declared.
        return ProductProviderImpl(
            networkProvider = scope.get(),
            selectedOptionMapper = scope.get(named(selectedOptionsToQueryMapper)),
            selectedCookingInstructionsMapper = scope.get(named(selectedCookingInstructionsToQueryMapper)),
            selectedSideOptionsToQueryMapper = scope.get(named(selectedSideOptionsToQueryMapper)),
            selectedFlightOptionsToQueryMapper = scope.get(named(selectedFlightOptionsToQueryMapper)),
            addToCartMappers = scope.get(),
            productBuilderMapper = scope.get(),
            productListMapper = scope.get(named(productListMapper)),
            upsellMapper = scope.get(named(upsellMapper)),
            upsellItemMapper = scope.get(named(upsellItemMapper)),
            previousOrderCategoriesMapper = scope.get(named(previousOrderCategoriesMapper)),
            previousOrderPizzaModalMapper = scope.get(named(previousOrderPizzaModalMapper)),
            dipCupPscUpsellUseCase = scope.get(),
            caAllergenLinkReleaseFlagUseCase = scope.get(),
            analyticsInteractor = scope.get()
        )
    }

    /**
     * Same pattern as the product provider. The category mapper is looked up under its own name,
     * and the network provider is resolved by type.
     */
    private fun createCategoryListProvider(
        scope: Scope,
        params: ParametersHolder,
    ): CategoryListProvider {
        return CategoryListProviderImpl(
            networkProvider = scope.get(),
            categoryMapper = scope.get(named(categoryMapper)),
        )
    }

    // Entry points that run the definition factories directly, bypassing Koin resolution.

    fun getValidateSizeUseCase(scope: Scope, params: ParametersHolder): ValidateSizeUseCase =
        createValidateSizeUseCase(scope, params)

    /**
     * The scope and parameters are passed through unchanged, so the result depends on the caller's
     * scope in the same way as a normal Koin lookup would.
     */
    fun getUpsellMapper(scope: Scope, params: ParametersHolder): UpsellMapper =
        createUpsellMapper(scope, params)

    fun getPreviousOrderPizzaModalMapper(scope: Scope, params: ParametersHolder): PreviousOrderPizzaModalMapper =
        createPreviousOrderPizzaModalMapper(scope, params)

    fun getUpdateCartProductUseCase(scope: Scope, params: ParametersHolder): UpdateCartProductUseCase =
        createUpdateCartProductUseCase(scope, params)

    fun getCategoryListUseCase(scope: Scope, params: ParametersHolder): GetCategoryListUseCase =
        createGetCategoryListUseCase(scope, params)

    fun getUpsellProductOptionsUseCase(
        scope: Scope,
        params: ParametersHolder
    ): GetUpsellProductOptionsUseCase = createGetUpsellProductOptionsUseCase(scope, params)

    fun getBuilderDetailsUseCase(scope: Scope, params: ParametersHolder): GetBuilderDetailsUseCase =
        createGetBuilderDetailsUseCase(scope, params)

    fun getMapAdditionalToppingsStateUseCase(
        scope: Scope,
        params: ParametersHolder
    ): MapAdditionalToppingsStateUseCase = createMapAdditionalToppingsStateUseCase(scope, params)

    fun getSideOptionMapper(scope: Scope, params: ParametersHolder): SideOptionMapper =
        createSideOptionMapper(scope, params)

    /**
     * The feature-flag use case is exposed on the same terms as the other entry points, so callers
     * get it without a separate module declaration.
     */
    fun getEnablePreSelectedPaymentFeatureFlagUseCase(
        scope: Scope,
        params: ParametersHolder
    ): EnablePreSelectedPaymentFeatureFlagUseCase = createEnablePreSelectedPaymentFeatureFlagUseCase(scope, params)
}
