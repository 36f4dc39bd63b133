package com.bralenor.domproduct.infrastructure

import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel
import com.bralenor.domproduct.presentation.viewmodel.category.CategoryListViewModel
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel
import com.bralenor.domproduct.productBuilder.domain.category.GetPreviousOrderCategoriesUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetPreviousOrderCategoriesUseCaseImpl
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DOMProductDI {

    private fun previousOrderCategoriesUseCase(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetPreviousOrderCategoriesUseCase = GetPreviousOrderCategoriesUseCaseImpl(
        discoverableProductProvider = scope.get(),
        infoStoreUseCase = scope.get(),
        getCartUseCase = scope.get(),
    )

    /**
     * Registers the view models on the given module. Hand-written definitions and viewModelOf
     * entries live side by side. Koin resolves each entry lazily, so the order here does not
     * affect resolution. Registering the same view model type twice here would make one definition
     * override the other.
     */
    private fun viewModelsModule(module: Module) {
        // The receiver is the Koin Scope and "it" holds the parameters passed at the call site.
        // Both are forwarded so the definition can resolve its dependencies from the caller's
        // scope.
        module.viewModel { productListViewModelDefinition(this, it) }
        module.viewModel { productBuilderViewModelDefinition(this, it) }
        module.viewModel { builderViewModelDefinition(this, it) }
        // viewModelOf resolves every constructor parameter by type. A parameter that needs a
        // qualifier or a runtime value would need an explicit definition like the ones above.
        module.viewModelOf(::BuilderAddMoreToppingsViewModel)
        module.viewModelOf(::CategoryListViewModel)
        module.viewModelOf(::RecentItemsViewModel)
        module.viewModelOf(::RePizzaViewModel)
    }

    /**
     * Every dependency is fetched by type with scope.get(). Adding a constructor parameter means
     * adding a matching binding somewhere in the Koin graph, or creation throws at runtime.
     */
    private fun productListViewModelDefinition(scope: Scope, parameters: ParametersHolder): ProductListViewModel {
        return ProductListViewModel(
            userLocationUseCase = scope.get(),
            getProductListUseCase = scope.get(),
            getCategoryListUseCase = scope.get(),
            quickAddCouponToCartUseCase = scope.get(),
            cartInteractor = scope.get(),
            analyticsInteractor = scope.get(),
            addressInfoUseCase = scope.get(),
            infoStoreUseCase = scope.get(),
            getStoredTimeUseCase = scope.get(),
            orderSettingsFeatureFlagUseCase = scope.get(),
            premiumSeriesTagFeatureFlagUseCase = scope.get(),
            cartNavBarFlagUseCase = scope.get(),
            getDeliveryFeeUseCase = scope.get(),
            buildYourOwnMatcherUseCase = scope.get(),
        )
    }

    /**
     * The parameters argument is accepted to match the definition shape, but nothing in this
     * constructor reads it.
     */
    private fun productBuilderViewModelDefinition(scope: Scope, parameters: ParametersHolder): ProductBuilderViewModel {
        return ProductBuilderViewModel(
            operationsUseCases = scope.get(),
            optionsUseCases = scope.get(),
            mapper = scope.get(),
            userLocationUseCase = scope.get(),
            analyticsInteractor = scope.get(),
            getProductBuilderErrorMessageUseCase = scope.get(),
            toastQueueHandler = scope.get(),
            dipCupPscUpsellUseCase = scope.get(),
            premiumSeriesTagFeatureFlagUseCase = scope.get(),
        )
    }

    /**
     * Two constructor arguments are looked up by qualifier rather than by type, which viewModelOf
     * cannot express. That is why this view model is built by hand. Every other argument resolves
     * by type from the same scope, and any missing binding fails only when the view model is first
     * requested.
     */
    private fun builderViewModelDefinition(scope: Scope, parameters: ParametersHolder): BuilderViewModel {
        return BuilderViewModel(
            getBuilderDetailsUseCase = scope.get(),
            analyticsInteractor = scope.get(),
            setSelectedOptionsUseCase = scope.get(),
            removeSelectedOptionsUseCase = scope.get(),
            updateSelectedOptionsUseCase = scope.get(),
            addItemToCartUseCase = scope.get(),
            getUpsellProductOptionsUseCase = scope.get(),
            updateItemToCartUseCase = scope.get(),
            addCouponToCartUseCase = scope.get(),
            mapToppingsStateUseCase = scope.get(),
            changeCookingInstructionUseCase = scope.get(),
            matcherUseCase = scope.get(),
            // The UI model mappers are bound under string qualifiers
            builderToppingsUiModelMapper = scope.get(named(builderToppingsUiModelMapper)),
            matchSelectedOptionsUseCase = scope.get(),
            getSelectedOptionsToAddToCartUseCase = scope.get(),
            getProductBuilderErrorMessageUseCase = scope.get(),
            upsellItemResponseToBuilderUpsellUiModelMapper = scope.get(named(upsellItemResponseToBuilderUpsellUiModelMapper)),
            dipCupPscUpsellUseCase = scope.get(),
            bdeCrustSizeValidationUseCase = scope.get(),
            removeRewardDetailHeroImageReleaseFlag = scope.get(),
            premiumSeriesTagFeatureFlagUseCase = scope.get(),
            caAllergenLinkReleaseFlagUseCase = scope.get(),
            crustGridViewExperimentUseCase = scope.get(),
            verifyUserIsProfiledUseCase = scope.get(),
            toppingCheckboxExperimentUseCase = scope.get(),
            earlyAccessProductBuilderReleaseFlagUseCase = scope.get(),
            buildYourOwnMatcherUseCase = scope.get(),
        )
    }
}
