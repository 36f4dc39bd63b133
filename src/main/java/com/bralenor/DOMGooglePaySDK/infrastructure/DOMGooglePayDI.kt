/*
 * Declares the Koin modules that wire the Google Pay SDK: JSON serialization, the request
 * provider, the use cases and the view model. Callers load the combined module list; the
 * definitions resolve GooglePayConfig, FeatureFlagProvider, FeatureSettingsProvider and
 * MarketConfigRepository from the container, so those must be registered by another loaded module.
 * Factories give each injection a new instance, while Moshi and GooglePayUseCase are shared
 * singletons.
 */
package com.bralenor.domgooglepaysdk.infrastructure

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domgooglepaysdk.data.impl.GooglePayRequestProviderImpl
import com.bralenor.domgooglepaysdk.data.provider.GooglePayRequestProvider
import com.bralenor.domgooglepaysdk.domain.config.GooglePayConfig
import com.bralenor.domgooglepaysdk.domain.releaseFlag.GooglePayUseCase
import com.bralenor.domgooglepaysdk.domain.releaseFlag.GooglePayUseCaseImpl
import com.bralenor.domgooglepaysdk.domain.usecase.CheckGooglePayAvailabilityUseCase
import com.bralenor.domgooglepaysdk.domain.usecase.CheckGooglePayAvailabilityUseCaseImpl
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

object DOMGooglePayDI {
    private val serialization = module {
        // One Moshi instance is shared by everything in the container.
        single { createMoshi() }
    }

    private val providers = module {
        // A new provider is built per request, so the view model and the availability use case
        // each get their own instance.
        factory<GooglePayRequestProvider> {
            GooglePayRequestProviderImpl(
                config = get<GooglePayConfig>(),
            )
        }
    }

    private val useCases = module {
        factory<CheckGooglePayAvailabilityUseCase> {
            CheckGooglePayAvailabilityUseCaseImpl(
                get<GooglePayRequestProvider>(),
            )
        }
        // Single scope means every consumer sees the same GooglePayUseCaseImpl for the container's
        // lifetime.
        single<GooglePayUseCase> { createGooglePayUseCase() }
    }

    private val viewModel = module {
        // Each injection creates a fresh view model with its own provider and use case instances.
        factory<GooglePayViewModel> {
            GooglePayViewModel(
                checkAvailabilityUseCase = get<CheckGooglePayAvailabilityUseCase>(),
                googlePayRequestProvider = get<GooglePayRequestProvider>(),
                marketConfigRepository = get<MarketConfigRepository>(),
            )
        }
    }

    /**
     * Order in this list does not matter to Koin; lookups happen lazily when an instance is
     * requested.
     */
    val module: List<Module> = listOf(
        serialization,
        providers,
        useCases,
        viewModel,
    )

    private fun createMoshi(): Moshi {
        // KotlinJsonAdapterFactory lets Moshi handle Kotlin classes through reflection, including
        // constructor default values and nullability.
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Written as a Scope extension so get can resolve both providers inside the single definition.
     */
    private fun Scope.createGooglePayUseCase() : GooglePayUseCase {
        return GooglePayUseCaseImpl(get<FeatureFlagProvider>(), get<FeatureSettingsProvider>())
    }
}
