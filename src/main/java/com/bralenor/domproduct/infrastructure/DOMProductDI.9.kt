package com.bralenor.domproduct.infrastructure

import com.bralenor.domproduct.domain.usecase.GetBuilderDetailsUseCase
import com.bralenor.domproduct.domain.usecase.GetBuilderDetailsUseCaseImpl
import com.bralenor.domproduct.domain.usecase.PreviousOrderPizzaModalUseCase
import com.bralenor.domproduct.domain.usecase.PreviousOrderPizzaModalUseCaseImpl
import com.bralenor.domproduct.domain.usecase.featureflag.CrustGridViewExperimentUseCase
import com.bralenor.domproduct.domain.usecase.featureflag.CrustGridViewExperimentUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.BdeCrustSizeValidationUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.BdeCrustSizeValidationUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.DipCupPscUpsellUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.DipCupPscUpsellUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.DominoBuilderUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.DominoBuilderUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.HideSizesForLoadedChickenUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.HideSizesForLoadedChickenUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.LavaCakeFlightBuilderFlightBuilderUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.LavaCakeFlightBuilderUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.RePizzaReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RePizzaReleaseFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.ToppingCheckboxExperimentUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.ToppingCheckboxExperimentUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.GetAnchorNavigationTabItemUseCase
import com.bralenor.domproduct.presentation.usecase.GetAnchorNavigationTabItemUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionsToAddToCartUseCase
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionsToAddToCartUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.MapAdditionalToppingsStateUseCase
import com.bralenor.domproduct.presentation.usecase.MapAdditionalToppingsStateUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.MatchSelectedOptionsUseCase
import com.bralenor.domproduct.productBuilder.domain.MatchSelectedOptionsUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderOperationsUseCases
import com.bralenor.domproduct.productBuilder.domain.RemoveSideOptionUseCase
import com.bralenor.domproduct.productBuilder.domain.RemoveSideOptionUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.SetSideOptionUseCase
import com.bralenor.domproduct.productBuilder.domain.SetSideOptionUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.SideOptionManagerUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetCategoryListUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetCategoryListUseCaseImpl
import org.koin.dsl.module

/**
 * Koin registrations for the product-builder use cases. Every get() is resolved by type when the
 * instance is first requested, so each dependency type must be bound in some loaded module or
 * resolution fails at runtime, not at compile time.
 */
class DOMProductDI {
    companion object {
        /**
         * Built once as a companion property, so every caller that loads this module receives the
         * same Module instance.
         */
        val useCases = module {
            // Shared singleton grouping the cart and builder operations. The four collaborators
            // are not bound here and have to come from another module.
            single<ProductBuilderOperationsUseCases> {
                ProductBuilderOperationsUseCases(
                    updateCartProductUseCase = get(),
                    getProductBuilderUseCase = get(),
                    addProductToCartUseCase = get(),
                    addCouponToCartUseCase = get()
                )
            }

            // Unlike the other flag use cases this is a factory, so each injection builds a new
            // instance and reads the flag and settings providers again instead of sharing one
            // object. Changing it to single would make every consumer share whatever state the
            // first instance holds.
            factory<PDPV2ToggleFeatureFlagUseCase> {
                PDPV2ToggleFeatureFlagUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }

            single<RePizzaReleaseFlagUseCase> {
                RePizzaReleaseFlagUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }

            // caalsacDisclosureFeatureFlagUseCase is resolved by type but not registered in this
            // module, so it has to be bound elsewhere before this use case is first requested.
            single<GetBuilderDetailsUseCase> {
                GetBuilderDetailsUseCaseImpl(
                    productProvider = get(),
                    getInfoStoreUseCase = get(),
                    storageInteractor = get(),
                    caalsacDisclosureFeatureFlagUseCase = get()
                )
            }

            // Depends on the RePizzaReleaseFlagUseCase singleton registered above, so both share
            // one flag instance.
            single<PreviousOrderPizzaModalUseCase> {
                PreviousOrderPizzaModalUseCaseImpl(
                    productProvider = get(),
                    storageInteractor = get(),
                    verifyUserIsProfiledUseCase = get(),
                    rePizzaReleaseFlagUseCase = get()
                )
            }

            // Both mapping and matching resolve the same getSelectedOptionUseCase type, which is
            // not registered in this module.
            single<MapAdditionalToppingsStateUseCase> {
                MapAdditionalToppingsStateUseCaseImpl(
                    getSelectedOptionUseCase = get()
                )
            }

            single<MatchSelectedOptionsUseCase> {
                MatchSelectedOptionsUseCaseImpl(
                    getSelectedOptionUseCase = get()
                )
            }

            // Has no constructor dependencies, so one shared instance serves every consumer.
            single<SetSideOptionUseCase> {
                SetSideOptionUseCaseImpl()
            }

            single<RemoveSideOptionUseCase> {
                RemoveSideOptionUseCaseImpl()
            }

            // Composes the set and remove singletons bound just below.
            // updateSideOptionQuantityUseCase is not bound in this module, so the binding must
            // exist elsewhere or the first request for SideOptionManagerUseCase fails.
            single<SideOptionManagerUseCase> {
                SideOptionManagerUseCase(
                    setSideOptionUseCase = get(),
                    removeSideOptionUseCase = get(),
                    updateSideOptionQuantityUseCase = get()
                )
            }

            single<GetAnchorNavigationTabItemUseCase> {
                GetAnchorNavigationTabItemUseCaseImpl()
            }

            single<GetSelectedOptionsToAddToCartUseCase> {
                GetSelectedOptionsToAddToCartUseCaseImpl()
            }

            single<DipCupPscUpsellUseCase> {
                DipCupPscUpsellUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }

            single<BdeCrustSizeValidationUseCase>{
                BdeCrustSizeValidationUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }

            single<CaloriesCounterFeatureFlagUseCase>{
                CaloriesCounterFeatureFlagUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }
            single<HideSizesForLoadedChickenUseCase>{
                HideSizesForLoadedChickenUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }
            // The implementation class name differs from the interface pattern used elsewhere; the
            // binding type LavaCakeFlightBuilderUseCase is what injection sites request.
            single<LavaCakeFlightBuilderUseCase> {
                LavaCakeFlightBuilderFlightBuilderUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }

            // The experiment use cases take analyticsInteractor instead of
            // featureSettingsProvider, so they need that interactor bound in some loaded module.
            single<CrustGridViewExperimentUseCase> {
                CrustGridViewExperimentUseCaseImpl(
                    featureFlagProvider = get(),
                    analyticsInteractor = get()
                )
            }

            single<EarlyAccessProductBuilderReleaseFlagUseCase>{
                EarlyAccessProductBuilderReleaseFlagUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }

            single<DominoBuilderUseCase> {
                DominoBuilderUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }

            // Like the crust grid experiment, this needs featureFlagProvider and
            // analyticsInteractor rather than the settings provider.
            single<ToppingCheckboxExperimentUseCase> {
                ToppingCheckboxExperimentUseCaseImpl(
                    featureFlagProvider = get(),
                    analyticsInteractor = get()
                )
            }

            single<EnablePreSelectedPaymentFeatureFlagUseCase> {
                EnablePreSelectedPaymentFeatureFlagUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }

            single<SingleBannerMenuOptionsUseCase> {
                SingleBannerMenuOptionsUseCaseImpl(
                    featureFlagProvider = get(),
                    featureSettingsProvider = get()
                )
            }

            // getInfoStoreUseCase is shared with GetBuilderDetailsUseCase, and both resolve the
            // same Koin binding.
            single<GetCategoryListUseCase> {
                GetCategoryListUseCaseImpl(
                    getInfoStoreUseCase = get(),
                    categoryListProvider = get()
                )
            }
        }
    }
}
