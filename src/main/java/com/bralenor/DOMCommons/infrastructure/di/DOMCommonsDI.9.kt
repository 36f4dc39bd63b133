package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.impl.CartInteractorImplV2
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.AddressInfoUseCaseImpl
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCaseImpl
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCaseImpl
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCaseImpl
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCase
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCaseImpl
import com.bralenor.domcommons.domain.usecase.UpdateCartUseCase
import com.bralenor.domcommons.domain.usecase.UpdateCartUseCaseImpl
import com.bralenor.domcommons.domain.usecase.productUpsell.GetWaterfallUpsellUseCase
import com.bralenor.domcommons.domain.usecase.productUpsell.GetWaterfallUpsellUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAALSACDisclosureFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAALSACDisclosureFeatureFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceDescriptionUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceDescriptionUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceUseCaseImpl
import com.bralenor.domcommons.presentation.locator.LocatorViewModel
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellAnalyticAction
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module as koinModule

internal object DOMCommonsDI {
    /**
     * Signature matches a Koin definition lambda so it can be passed by reference; the parameters
     * holder is required by that shape but not read.
     */
    fun provideTermsProvider(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER")
        parametersHolder: ParametersHolder
    ): TermsProvider {
        // The terms are read from a bundled raw resource, so updating them means shipping a new
        // build.
        return TermsProviderImplByResource(
            context = scope.get(),
            resourceId = R.raw.terms_and_conditions_html_data
        )
    }

    private val useCases = koinModule {
        // Arguments are resolved by position, so the constructor's parameter order must match the
        // types bound in the graph; named arguments, as in the lines below, guard against a
        // reorder.
        single<CartInteractor>{ CartInteractorImplV2(get(), get(), get(), get(), get()) }
        single<RemoveDealUseCase> { RemoveDealUseCaseImpl(dealProvider = get(), storageInteractor = get(), getInfoStoreUseCase = get()) }
        // A factory, unlike the singles around it, so each injection gets a fresh instance and
        // holds no state between cart updates.
        factory<UpdateCartUseCase> { UpdateCartUseCaseImpl(cartProvider = get(), addToCartMappers = get()) }
        single<UserLocationUseCase> { UserLocationUseCaseImpl(storageInteractor = get()) }
        single<AddressInfoUseCase> { AddressInfoUseCaseImpl(storageInteractor = get()) }
        // As a single, this keeps for the process lifetime the clear and storage use cases it is
        // built with; each is resolved once, when the session use case is first requested.
        single<ClearSessionUseCase> { ClearSessionUseCaseImpl(logOutUseCase = get(), removeUseCase = get(), deleteCartUseCase = get(), clearUserPointsUseCase = get(), clearUserLocationUseCase = get(), clearDealsHistoryUseCase = get(), clearProductFavoriteRecentUseCase = get(), storageInteractor = get(), accountStorageInteractor = get(), clearCartUseCase = get()) }
        single<LocalOrderUseCase> { LocalOrderUseCaseImpl(cartProvider = get(), rewardsProvider = get(), dealProvider = get()) }
        // The flag use cases each read both the feature flag provider and the configuration
        // settings provider, so both must be bound before any of them is first resolved.
        single<CAAllergenLinkReleaseFlagUseCase> {
            CAAllergenLinkReleaseFlagUseCaseImpl(
                featureFlagProvider = get(),
                configurationSettingsProvider = get(),
            )
        }

        single<EstimatedWaitMinutesFlagUseCase> {
            EstimatedWaitMinutesFlagUseCaseImpl(
                featureFlagProvider = get(),
                configurationSettingsProvider = get(),
            )
        }

        single<SliceSauceMenuPriceUseCase> {
            SliceSauceMenuPriceUseCaseImpl(
                featureFlagProvider = get(),
                configurationSettingsProvider = get(),
            )
        }

        single<SliceSauceMenuPriceDescriptionUseCase> {
            SliceSauceMenuPriceDescriptionUseCaseImpl(
                featureFlagProvider = get(),
                configurationSettingsProvider = get(),
            )
        }

        single<GetWaterfallUpsellUseCase> {
            GetWaterfallUpsellUseCaseImpl(
                waterfallUpsellProvider = get()
            )
        }

        single<CAALSACDisclosureFeatureFlagUseCase> {
            CAALSACDisclosureFeatureFlagUseCaseImpl(
                featureFlagProvider = get(),
                configurationSettingsProvider = get()
            )
        }
    }

    private val viewModels = koinModule {
        viewModel{ LocatorViewModel(get(), get()) }
        viewModel{ TermsOfUseViewModel(get()) }
        // The action is a runtime parameter, so callers must pass it through parametersOf when
        // resolving this view model; Koin cannot supply it from the graph.
        viewModel { (action: WaterfallUpsellAnalyticAction) -> WaterfallUpsellViewModel(
            get(),
            orderUpsellToProductUpsellDataMapper = get(named(orderUpsellToProductUpsellDataMapper)),
            orderUpsellToStJudeDataMapper = get(named(orderUpsellToStJudeDataMapper)),
            get(),
            analyticsAction = action,
            waterfallUpsellUseCase = get(),
            waterfallUpsellExperimentProvider = get(),
        ) }
    }

    /**
     * Order of the list does not decide resolution, since Koin resolves lazily, but every module
     * named here must be loaded together or definitions that depend on another module fail at
     * first use.
     */
    val module: List<Module> = listOf(providers, other, useCases, mappers, viewModels)
}
