/*
 * Registers the settings feature's Koin dependency graph: one module each for the mapper, the data
 * provider, the use cases and the view models, combined into one list. View models pull in use
 * cases, and most use cases pull in SettingsDataProvider, which in turn needs network, session and
 * market configuration services. Types this file resolves but does not bind, such as
 * CustomerInfoInteractor or NetworkProvider, must be bound by other modules in the same Koin
 * container, or resolution throws when the first instance is built.
 */
package com.bralenor.domsettings.infrastructure

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyAvailabilityCountersUseCase
import com.bralenor.domcommons.domain.usecase.profile.CustomerTrackerUseCase
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domsettings.data.SettingsDataProvider
import com.bralenor.domsettings.data.SettingsDataProviderImpl
import com.bralenor.domsettings.domain.featureflag.LanguageSwitcherFeatureFlagUseCase
import com.bralenor.domsettings.domain.featureflag.LanguageSwitcherFeatureFlagUseCaseImpl
import com.bralenor.domsettings.domain.mappers.LegalAndDisclosureMapperV2
import com.bralenor.domsettings.domain.usecase.GetAvailableLegalOptionsUseCase
import com.bralenor.domsettings.domain.usecase.GetAvailableLegalOptionsUseCaseImpl
import com.bralenor.domsettings.domain.usecase.GetCustomerSupportPageUrlUseCase
import com.bralenor.domsettings.domain.usecase.GetCustomerSupportPageUrlUseCaseImpl
import com.bralenor.domsettings.domain.usecase.GetLegalAndDisclosureContentUseCase
import com.bralenor.domsettings.domain.usecase.GetLegalAndDisclosureContentUseCaseImpl
import com.bralenor.domsettings.domain.usecase.SettingsUseCase
import com.bralenor.domsettings.domain.usecase.SettingsUseCaseImpl
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel
import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module as koinModule

/**
 * The mapper's fully qualified class name serves as the qualifier both where the mapper is bound
 * and where it is looked up, so the two always match while both use this value.
 */
private val legalAndDisclosureMapperNamedV2: String = LegalAndDisclosureMapperV2::class.java.name

/**
 * Koin modules
 */
internal object DOMSettingsDI {
    /*viewModels*/
    private val viewModels = koinModule {
        // A Koin viewModel definition gives each ViewModelStoreOwner its own instance, which then
        // survives configuration changes.
        viewModel {
            SettingsViewModel(
                customerInfoInteractor = get<CustomerInfoInteractor>(),
                settingsUseCase = get<SettingsUseCase>(),
                getCustomerSupportPageUrlUseCase = get<GetCustomerSupportPageUrlUseCase>(),
                analyticsInteractor = get<AnalyticsInteractor>(),
                languageSwitcherFeatureFlagUseCase = get<LanguageSwitcherFeatureFlagUseCase>()
            )
        }
        // androidApplication() only works if the Android context was supplied when Koin was
        // started; otherwise building this view model throws.
        viewModel {
            LegalAndDisclosureViewModel(
                useCase = get<GetLegalAndDisclosureContentUseCase>(),
                application = androidApplication(),
                availableLegalOptionsUseCase = get<GetAvailableLegalOptionsUseCase>(),
                dataProvider = get<SettingsDataProvider>()
            )
        }
    }

    /*Use case providers*/
    private val useCases = koinModule {
        // As a factory, each resolution builds a fresh SettingsUseCaseImpl, so no state inside it
        // is shared between view models.
        factory<SettingsUseCase> {
            SettingsUseCaseImpl(
                getCustomerUseCase = get<GetCustomerUseCase>(),
                userSessionProvider = get<UserSessionProvider>(),
                clearSessionUseCase = get<ClearSessionUseCase>(),
                cartInteractor = get<CartInteractor>(),
                customerTrackerUseCase = get<CustomerTrackerUseCase>(),
                getLoyaltyAvailabilityCountersUseCase = get<GetLoyaltyAvailabilityCountersUseCase>(),
                analyticsInteractor = get<AnalyticsInteractor>()
            )
        }
        // The mapper is found by its qualifier. Koin keys the lookup on the erased class plus the
        // qualifier, so the Mapper<*, *> binding matches whatever Mapper type the constructor
        // expects.
        factory<GetLegalAndDisclosureContentUseCase> {
            GetLegalAndDisclosureContentUseCaseImpl(
                get<SettingsDataProvider>(), get(
                    qualifier = named(legalAndDisclosureMapperNamedV2)
                )
            )
        }
        // Each use case here gets its own SettingsDataProvider instance, because that provider is
        // also a factory.
        factory<GetCustomerSupportPageUrlUseCase> {
            GetCustomerSupportPageUrlUseCaseImpl(
                domSettingsProvider = get<SettingsDataProvider>(),
            )
        }
        factory<GetAvailableLegalOptionsUseCase> {
            GetAvailableLegalOptionsUseCaseImpl(
                marketConfigRepository = get<MarketConfigRepository>(),
            )
        }
        /*feature flag use case*/
        factory<LanguageSwitcherFeatureFlagUseCase> {
            LanguageSwitcherFeatureFlagUseCaseImpl(
                featureFlagProvider = get<FeatureFlagProvider>(),
                featureSettingsProvider = get<FeatureSettingsProvider>()
            )
        }
    }

    /*Settings data provider*/
    private val providers = koinModule {
        // Factory scope means LegalAndDisclosureViewModel and each use case hold separate
        // SettingsDataProviderImpl objects, so data cached in one is not seen by the others.
        factory<SettingsDataProvider> {
            SettingsDataProviderImpl(
                networkProvider = get<NetworkProvider>(),
                userSessionProvider = get<UserSessionProvider>(),
                marketSpecConfig = get<MarketSpecConfig>(),
                marketConfigRepository = get<MarketConfigRepository>()
            )
        }
    }

    /*Mapper.*/
    private val mappers = koinModule {
        // The binding type is the wildcard Mapper<*, *> and it carries a qualifier. Any lookup
        // without that qualifier will not reach this definition.
        factory<Mapper<*, *>>(
            qualifier = named(
                legalAndDisclosureMapperNamedV2
            )
        ) {
            LegalAndDisclosureMapperV2()
        }
    }

    /**
     * Definitions are resolved lazily, when an instance is first requested, so list order does not
     * affect whether a dependency is found. No two of these four modules bind the same type and
     * qualifier, so load order overrides nothing.
     */
    val module = listOf(mappers, providers) + useCases + viewModels
}
