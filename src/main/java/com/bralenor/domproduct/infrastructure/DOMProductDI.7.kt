package com.bralenor.domproduct.infrastructure

import com.bralenor.domproduct.domain.usecase.AddCouponToCartUseCase
import com.bralenor.domproduct.domain.usecase.GetBuilderDetailsUseCase
import com.bralenor.domproduct.domain.usecase.PreviousOrderPizzaModalUseCase
import com.bralenor.domproduct.domain.usecase.QuickAddCouponToCartUseCase
import com.bralenor.domproduct.domain.usecase.featureflag.CrustGridViewExperimentUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.BdeCrustSizeValidationUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.DipCupPscUpsellUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.DominoBuilderUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.HideSizesForLoadedChickenUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.LavaCakeFlightBuilderUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RePizzaReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RemoveRewardDetailHeroImageFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.ToppingCheckboxExperimentUseCase
import com.bralenor.domproduct.presentation.usecase.AddItemToCartUseCase
import com.bralenor.domproduct.presentation.usecase.BuildYourOwnMatcherUseCase
import com.bralenor.domproduct.presentation.usecase.GetAnchorNavigationTabItemUseCase
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionUseCase
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionsToAddToCartUseCase
import com.bralenor.domproduct.presentation.usecase.GetUpsellProductOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.MapAdditionalToppingsStateUseCase
import com.bralenor.domproduct.presentation.usecase.MapToppingsStateUseCase
import com.bralenor.domproduct.presentation.usecase.RemoveSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.SetSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.UpdateItemToCartUseCase
import com.bralenor.domproduct.presentation.usecase.UpdateSelectedOptionsUseCase
import com.bralenor.domproduct.productBuilder.data.product.GetProductListUseCase
import com.bralenor.domproduct.productBuilder.domain.AddProductToCartUseCase
import com.bralenor.domproduct.productBuilder.domain.ChangeCookingInstructionUseCase
import com.bralenor.domproduct.productBuilder.domain.ChangeSelectedOptionUseCase
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderErrorMessageUseCase
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderUseCase
import com.bralenor.domproduct.productBuilder.domain.GetSelectedOptionsUseCase
import com.bralenor.domproduct.productBuilder.domain.GetValidCookingInstructionsUseCase
import com.bralenor.domproduct.productBuilder.domain.GetValidSizesUseCase
import com.bralenor.domproduct.productBuilder.domain.MatchSelectedOptionsUseCase
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderOperationsUseCases
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderOptionsUseCases
import com.bralenor.domproduct.productBuilder.domain.RemoveSideOptionUseCase
import com.bralenor.domproduct.productBuilder.domain.SetSideOptionUseCase
import com.bralenor.domproduct.productBuilder.domain.SideOptionManagerUseCase
import com.bralenor.domproduct.productBuilder.domain.UpdateCartProductUseCase
import com.bralenor.domproduct.productBuilder.domain.UpdateSideOptionQuantityUseCase
import com.bralenor.domproduct.productBuilder.domain.ValidateSizeUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetCategoryListUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetPreviousOrderCategoriesUseCase

object DOMProductDI {

    /**
     * Each single is built lazily on first lookup and then shared for the life of the Koin
     * container. Every get() is resolved by the parameter's type when the instance is first built,
     * so the order of definitions in this module does not matter. A dependency with no definition
     * in any loaded module fails at that first lookup, not when the module loads.
     */
    val useCases = koinModule {
        single {
            // The dependency is passed by position, so it binds to whatever the constructor's
            // first parameter type is. Changing that parameter's type changes which definition is
            // picked.
            GetCategoryListUseCase(get())
        }
        single {
            GetPreviousOrderCategoriesUseCase(get())
        }
        single {
            GetProductListUseCase(
                productApi = get(),
            )
        }
        single {
            GetProductBuilderUseCase(
                productApi = get(),
                productMapper = get(),
                productCustomisationMapper = get()
            )
        }
        single {
            UpdateCartProductUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single {
            UpdateItemToCartUseCase(
                updateCartProductUseCase = get(),
                mappedBuilderQualifierTypeMapper = get()
            )
        }
        single {
            AddProductToCartUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single {
            ValidateSizeUseCase(
                region = get(),
                productDetailItemMapper = get(),

                )
        }
        // These use cases take no constructor dependencies, so a single shared instance is made on
        // first use. They are also injected into UpdateSelectedOptionsUseCase and
        // ProductBuilderOptionsUseCases, which share that same instance.
        single {
            GetValidSizesUseCase()
        }
        single {
            GetValidCookingInstructionsUseCase()
        }
        single {
            ChangeCookingInstructionUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single {
            ChangeSelectedOptionUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single {
            UpdateSideOptionQuantityUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single {
            GetSelectedOptionsUseCase(
                productExtractor = get(),
                region = get(),
            )
        }
        single {
            GetSelectedOptionUseCase(
                region = get(),
                getProductUseCases = get(),
                getMenuOptionsGroupUseCase = get(),
                mapToppingsStateUseCase = get(),
            )
        }
        single {
            MapToppingsStateUseCase(
                region = get()
            )
        }
        single {
            RemoveRewardDetailHeroImageFlagUseCase(
                region = get(),
                removeHeroImageDisplayFlag = get()
            )
        }
        single {
            SetSelectedOptionsUseCase(productApi = get())
        }
        single {
            BuildYourOwnMatcherUseCase(
                buildYourOwnMatcherApi = get(),
                productApi = get(),
                selectedToppingsMapper = get(),
                selectedOptionsMapper = get()
            )
        }
        // This has the longest dependency list in the module, and several types it needs are
        // defined in no other entry here. If any of them is absent from the loaded modules,
        // building this use case fails at first lookup, and so does anything that depends on it.
        single {
            UpdateSelectedOptionsUseCase(
                getValidSizesUseCase = get(),
                getValidCookingInstructionsUseCase = get(),
                getProductNutritionUseCase = get(),
                validateSizeByRegionUseCase = get(),
                hideSizesForLoadedChickenUseCase = get(),
                getProductUseCases = get(),
                updateSelectedCrustSize = get(),
                getProductHeroImageUseCase = get(),
                getProductPersonalisationUseCase = get(),
                getSelectedExtraMessageValueUseCase = get(),
                autoSelectedDefaultOptionsListUseCase = get()
            )
        }
        single {
            RemoveSelectedOptionsUseCase()
        }
        single {
            // Two classes share this simple name, and the imported one is registered just below.
            // The fully qualified name picks the productBuilder.domain class here, and the cast
            // fixes the bound type to it. Koin keys definitions by type, so the two registrations
            // stay apart and each lookup gets its own class.
            com.bralenor.domproduct.productBuilder.domain.GetUpsellProductOptionsUseCase(
                region = get(),
                productApi = get(),
                productListItemMapper = get()
            ) as com.bralenor.domproduct.productBuilder.domain.GetUpsellProductOptionsUseCase
        }

        // This is the presentation.usecase class brought in by the import, not the
        // productBuilder.domain one registered just above. Both take the same three dependencies,
        // but neither stands in for the other.
        single {
            GetUpsellProductOptionsUseCase(
                region = get(),
                productApi = get(),
                productListItemMapper = get()
            )
        }
        single {
            AddItemToCartUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single {
            AddCouponToCartUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single {
            QuickAddCouponToCartUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single {
            GetProductBuilderErrorMessageUseCase()
        }
        single {
            // This bundle holds references to the shared singletons resolved at its creation, so
            // callers reach the same instances as direct lookups would.
            ProductBuilderOptionsUseCases(
                getSelectedOptionsUseCase = get(),
                getValidCookingInstructionsUseCase = get(),
                getValidSizesUseCase = get(),
                getSelectedOptionUseCase = get(),
                updateCartProductUseCase = get()
            )
        }
        single {
            // The bundle resolves SetSelectedOptionsUseCase, RemoveSelectedOptionsUseCase and the
            // other use cases defined in this module as singletons, so the operations it groups
            // share state with any other holder of those instances.
            ProductBuilderOperationsUseCases(
                changeCookingInstructionUseCase = get(),
                setSelectedOptionsUseCase = get(),
                productBuilderUseCases = get(),
                removeSelectedOptionsUseCase = get(),
                buildYourOwnMatcherUseCase = get(),
                changeSelectedOptionUseCase = get(),
                addItemToCartUseCase = get(),
                addCouponToCartUseCase = get(),
                removeRewardDetailHeroImageFlagUseCase = get(),
                removeSideOptionUseCase = get(),
                quickAddCouponToCartUseCase = get()
            )
        }
        // A new instance on every lookup, unlike the other use cases here
        factory {
            PDPV2ToggleFeatureFlagUseCase(
                updateProductDetailPageFeatureFlagUseCase = get(),
                getProductDetailPageV2ToggleFeatureFlagUseCase = get()
            )
        }
        single {
            RePizzaReleaseFlagUseCase(
                rePizzaFeatureFlagUseCase = get(),
                getActiveDSMThemeUseCase = get()
            )
        }
        single {
            GetBuilderDetailsUseCase(
                builderApi = get(),
                productValidationUseCase = get(),
                productDetailResponseMapper = get()
            )
        }
        // This depends on a RePizza-related use case through rePizzaUseCase. Its definition is
        // resolved by type like every other dependency, so it must stay registered for this modal
        // use case to build.
        single {
            PreviousOrderPizzaModalUseCase(
                getActiveDSMThemeUseCase = get(),
                rePizzaUseCase = get()
            )
        }
        single {
            MapAdditionalToppingsStateUseCase(
                isRegionDenver = get(),

                )
        }
        single {
            MatchSelectedOptionsUseCase(
                toppingOptionsMapper = get(),
                productExtractor = get()
            )
        }
        single{
            SetSideOptionUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single{
            RemoveSideOptionUseCase(
                region = get(),
                builderApi = get()
            )
        }
        single{
            SideOptionManagerUseCase(region = get())
        }
        single {
            GetAnchorNavigationTabItemUseCase(region = get())
        }

        single {
            GetSelectedOptionsToAddToCartUseCase()
        }
        single {
            DipCupPscUpsellUseCase(
                productApi = get(),
                addOnsApi = get()
            )
        }
        single{
            BdeCrustSizeValidationUseCase(region = get())
        }
        // This flag use case has no dependencies, so it can always be built even when no other
        // module is loaded.
        single {
            CaloriesCounterFeatureFlagUseCase()
        }
        single {
            HideSizesForLoadedChickenUseCase(
                region = get(),
                getProductUseCases = get()
            )
        }
        // Unlike its neighbours, this one takes country rather than region, so a definition for
        // that type must be available when it is first requested.
        single {
            LavaCakeFlightBuilderUseCase(
                country = get(),
                appDispatchers = get()
            )
        }

        single {
            CrustGridViewExperimentUseCase(region = get(), dispatchers = get())
        }
        single {
            // This also takes a single positional dependency resolved by type, so the same rule
            // applies as for the category list use case.
            EarlyAccessProductBuilderReleaseFlagUseCase(get())
        }
        single {
            DominoBuilderUseCase(
                dispatchers = get()
            )
        }
        single {
            ToppingCheckboxExperimentUseCase(
                region = get(), dispatchers = get()
            )
        }
        single {
            EnablePreSelectedPaymentFeatureFlagUseCase()
        }
        single {
            SingleBannerMenuOptionsUseCase(
                getTemplateType = get(),
            )
        }
    }
}
