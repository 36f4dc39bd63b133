package com.bralenor.domproduct.infrastructure

import com.bralenor.domproduct.domain.mapper.PortionOptionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedSideOptionsToQueryMapper
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCase
import com.bralenor.domproduct.presentation.mappers.RePizzaViewDataMapper
import com.bralenor.domproduct.presentation.mappers.builder.UpsellItemResponseToBuilderUpsellUiModelMapper
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionsToAddToCartUseCase
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel
import com.bralenor.domproduct.presentation.viewmodel.category.CategoryListViewModel
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel
import com.bralenor.domproduct.productBuilder.domain.MatchSelectedOptionsUseCase
import com.bralenor.domproduct.productBuilder.presentation.mappers.SizeSectionMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object DOMProductDI {
    private val viewModels = module {
        // viewModel scope: Koin builds one per ViewModelStoreOwner, and it survives configuration
        // changes.
        viewModel {
            BuilderAddMoreToppingsViewModel(
                setSelectedOptionsUseCase = get(),
                getBuilderDetailsUseCase = get(),
                removeSelectedOptionsUseCase = get(),
                mapAdditionalToppingsStateUseCase = get(),
                getSelectedOptionUseCase = get(),
                updateSelectedOptionsUseCase = get(),
                builderToppingsUiModelMapper = get(named(builderToppingsUiModelMapper)),
                getAnchorNavigationTabItemUseCase = get(),
                analyticsInteractor = get()
            )
        }

        viewModel {
            CategoryListViewModel(
                userLocationUseCase = get(),
                getInfoStoreUseCase = get(),
                getCategoryListUseCase = get(),
                cartInteractor = get(),
                dealValidationsUseCase = get(),
                removeConflictingDealsFromCartUseCase = get(),
                addressInfoUseCase = get(),
                analyticsInteractor = get(),
                previousOrderPizzaModalUseCase = get(),
                rePizzaViewDataMapper = get(named(rePizzaViewDataMapper)),
                getCampaignTilesByLocationUseCase = get(),
                campaignTileUIModelMapper = get(),
                getStoredTimeUseCase = get(),
                orderSettingsFeatureFlagUseCase = get(),
                cartNavBarFlagUseCase = get(),
                premiumSeriesTagFeatureFlagUseCase = get(),
                getDeliveryFeeUseCase = get(),
                byomUseCase = get()
            )
        }

        viewModel {
            // Arguments are positional, so Koin resolves each one by the parameter type at that
            // position. Reordering constructor parameters of the same type can swap them without a
            // compile error.
            RecentItemsViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel {
            RePizzaViewModel(
                get(),
                get(),
                get()
            )
        }
    }

    private val useCases = module {
        // single: one instance is shared by every consumer for the life of the Koin context, so it
        // must hold no per-screen state.
        single<MatchSelectedOptionsUseCase> {
            MatchSelectedOptionsUseCase()
        }

        single<GetSelectedOptionsToAddToCartUseCase> {
            GetSelectedOptionsToAddToCartUseCase(
                selectedOptionsHandler = get(),
                productDrinkHandler = get(),
                productToSelectedOptionsMapper = get()
            )
        }

        single<SingleBannerMenuOptionsUseCase> {
            SingleBannerMenuOptionsUseCase()
        }
    }

    private val mappers = module {
        // factory, not single: every injection gets a new instance. The other mappers here are
        // shared singletons.
        factory<PortionOptionsMapper> {
            PortionOptionsMapper()
        }

        single<SelectedSideOptionsToQueryMapper> {
            SelectedSideOptionsToQueryMapper()
        }
        single<SizeSectionMapper> {
            SizeSectionMapper()
        }

        // Registered under a qualifier, so a plain get() for this type does not resolve it.
        // Callers must use get(named(rePizzaViewDataMapper)), as CategoryListViewModel does.
        single<RePizzaViewDataMapper>(named(rePizzaViewDataMapper)) {
            RePizzaViewDataMapper(
                get()
            )
        }

        single<UpsellItemResponseToBuilderUpsellUiModelMapper> {
            UpsellItemResponseToBuilderUpsellUiModelMapper(
                get()
            )
        }
    }

    /**
     * Koin module list for this feature, to be loaded at app start. A view model here fails at
     * creation if any dependency it asks for with get() has no definition in a loaded module.
     */
    val module: List<Module> = listOf(viewModels, useCases, mappers)

}
