/*
 * Wires the toggle SDK's Koin graph. Interceptors call the header use cases, which delegate to
 * providers, and the flag-based providers read FeatureFlagProvider, which is built on the
 * LaunchDarkly client provider and a Moshi adapter provider. Each definition is built only when it
 * is first resolved, by a private provide function that pulls its dependencies with scope.get.
 * Callers must load module into Koin, and nothing here starts Koin.
 */
package com.bralenor.domtogglesdk.infrastructure.di

import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import com.bralenor.domtogglesdk.data.FeatureFlagProviderLaunchDarkly
import com.bralenor.domtogglesdk.domain.interceptor.DpzLanguageHeaderInterceptor
import com.bralenor.domtogglesdk.domain.interceptor.DpzTaleHeaderInterceptor
import com.bralenor.domtogglesdk.domain.provider.DpzLanguageHeaderProvider
import com.bralenor.domtogglesdk.domain.provider.DpzTaleHeaderProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtogglesdk.domain.provider.ForceUpdateFeatureProvider
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import com.bralenor.domtogglesdk.domain.provider.MoshiAdapterProvider
import com.bralenor.domtogglesdk.domain.provider.impl.DpzLanguageHeaderProviderImpl
import com.bralenor.domtogglesdk.domain.provider.impl.DpzTaleHeaderProviderImpl
import com.bralenor.domtogglesdk.domain.provider.impl.ForceUpdateFeatureProviderImpl
import com.bralenor.domtogglesdk.domain.provider.impl.LaunchDarklyClientProviderImpl
import com.bralenor.domtogglesdk.domain.provider.impl.MoshiAdapterProviderImpl
import com.bralenor.domtogglesdk.domain.usecase.DpzLanguageHeaderUseCase
import com.bralenor.domtogglesdk.domain.usecase.DpzLanguageHeaderUseCaseImpl
import com.bralenor.domtogglesdk.domain.usecase.DpzTaleHeaderUseCase
import com.bralenor.domtogglesdk.domain.usecase.DpzTaleHeaderUseCaseImpl
import com.bralenor.domtogglesdk.domain.usecase.ForceUpdateFeatureUseCase
import com.bralenor.domtogglesdk.domain.usecase.ForceUpdateFeatureUseCaseImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module as koinModule

internal object DOMToggleDI {
    /**
     * Entries declared with single give one shared instance per Koin application, while the two
     * factory entries build a new object on every resolution.
     */
    private val providers =
        koinModule {
            single<FeatureFlagProvider> { provideFeatureFlagProvider(this, it) }
            single<MoshiAdapterProvider> { provideMoshiAdapterProvider(this, it) }
            // Each resolution builds a new DpzTaleHeaderProviderImpl, but the single
            // DpzTaleHeaderUseCase resolves it only once, so calls through the use case keep
            // reusing that one instance.
            factory<DpzTaleHeaderProvider> { provideDpzTaleHeaderProvider(this, it) }
            single<DpzLanguageHeaderProvider> { provideDpzLanguageHeaderProvider(this, it) }
            // Both interceptors are singles that receive their use case at construction, so each
            // keeps that single use case for the life of the Koin application.
            single<DpzTaleHeaderInterceptor> { provideDpzTaleHeaderInterceptor(this, it) }
            single<DpzLanguageHeaderInterceptor> { provideDpzLanguageHeaderInterceptor(this, it) }
            // Declared as a factory like the tale provider, but in practice it is reached once,
            // through the single ForceUpdateFeatureUseCase.
            factory<ForceUpdateFeatureProvider> { provideForceUpdateFeatureProvider(this, it) }
        }

    private val useCases =
        koinModule {
            single<DpzTaleHeaderUseCase> { provideDpzTaleHeaderUseCase(this, it) }
            single<DpzLanguageHeaderUseCase> { provideDpzLanguageHeaderUseCase(this, it) }
            single<ForceUpdateFeatureUseCase> { provideForceUpdateFeatureUseCase(this, it) }
        }

    private val clients =
        koinModule {
            single<LaunchDarklyClientProvider> { provideLaunchDarklyClientProvider(this, it) }
        }

    /**
     * Combines the three modules into one list for Koin's modules call. All three must be loaded
     * together, because definitions in each one resolve types declared in the others.
     */
    val module = listOf(providers, useCases) + clients

    /**
     * androidApplication() throws unless Koin was started with an Android context. DOMStorageProvider,
     * MarketThirdPartyConfig and MarketConfigRepository are not declared in these modules, so
     * another loaded module must supply them.
     */
    private fun provideLaunchDarklyClientProvider(
        scope: Scope,
        parameters: ParametersHolder,
    ): LaunchDarklyClientProvider =
        LaunchDarklyClientProviderImpl(
            application = scope.androidApplication(),
            storageProvider = scope.get<DOMStorageProvider>(),
            marketThirdPartyConfig = scope.get<MarketThirdPartyConfig>(),
            marketConfigRepository = scope.get<MarketConfigRepository>(),
        )

    /**
     * Resolving this single also creates the LaunchDarklyClientProvider and MoshiAdapterProvider
     * singles if they do not exist yet. Its first use therefore needs an Android context and the
     * storage and market definitions from another module.
     */
    private fun provideFeatureFlagProvider(
        scope: Scope,
        parameters: ParametersHolder,
    ): FeatureFlagProvider =
        FeatureFlagProviderLaunchDarkly(
            launchDarklyClientProvider = scope.get<LaunchDarklyClientProvider>(),
            moshiAdapterProvider = scope.get<MoshiAdapterProvider>(),
        )

    /**
     * Takes no dependencies, so it resolves even where the LaunchDarkly client cannot.
     */
    private fun provideMoshiAdapterProvider(
        scope: Scope,
        parameters: ParametersHolder,
    ): MoshiAdapterProvider = MoshiAdapterProviderImpl()

    /**
     * Depends on FeatureFlagProvider, so the first resolution pulls in the whole LaunchDarkly
     * chain.
     */
    private fun provideDpzTaleHeaderProvider(
        scope: Scope,
        parameters: ParametersHolder,
    ): DpzTaleHeaderProvider =
        DpzTaleHeaderProviderImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
        )

    /**
     * Needs only MarketConfigRepository from another module. Unlike the tale path, it never
     * touches FeatureFlagProvider or LaunchDarkly.
     */
    private fun provideDpzLanguageHeaderProvider(
        scope: Scope,
        parameters: ParametersHolder,
    ): DpzLanguageHeaderProvider =
        DpzLanguageHeaderProviderImpl(
            marketConfigRepository = scope.get<MarketConfigRepository>(),
        )

    /**
     * Resolving the interceptor creates DpzTaleHeaderUseCase, and through it the tale provider and
     * the LaunchDarkly chain.
     */
    private fun provideDpzTaleHeaderInterceptor(
        scope: Scope,
        parameters: ParametersHolder,
    ): DpzTaleHeaderInterceptor = DpzTaleHeaderInterceptor(dpzTaleHeaderUseCase = scope.get<DpzTaleHeaderUseCase>())

    private fun provideDpzLanguageHeaderInterceptor(
        scope: Scope,
        parameters: ParametersHolder,
    ): DpzLanguageHeaderInterceptor =
        DpzLanguageHeaderInterceptor(dpzLanguageHeaderUseCase = scope.get<DpzLanguageHeaderUseCase>())

    /**
     * Shares the single FeatureFlagProvider with the tale header provider, so both read flags
     * through one LaunchDarkly client provider.
     */
    private fun provideForceUpdateFeatureProvider(
        scope: Scope,
        parameters: ParametersHolder,
    ): ForceUpdateFeatureProvider =
        ForceUpdateFeatureProviderImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
        )

    /**
     * Resolves the factory ForceUpdateFeatureProvider once here, and the single use case then
     * holds that provider for good.
     */
    private fun provideForceUpdateFeatureUseCase(
        scope: Scope,
        parameters: ParametersHolder,
    ): ForceUpdateFeatureUseCase =
        ForceUpdateFeatureUseCaseImpl(forceUpdateFeatureProvider = scope.get<ForceUpdateFeatureProvider>())

    /**
     * Gets a fresh tale provider from its factory, which this single then keeps.
     */
    private fun provideDpzTaleHeaderUseCase(
        scope: Scope,
        parameters: ParametersHolder,
    ): DpzTaleHeaderUseCase =
        DpzTaleHeaderUseCaseImpl(
            taleHeaderProvider = scope.get<DpzTaleHeaderProvider>(),
        )

    /**
     * The language provider is itself a single, so this use case and any direct lookup share one
     * instance.
     */
    private fun provideDpzLanguageHeaderUseCase(
        scope: Scope,
        parameters: ParametersHolder,
    ): DpzLanguageHeaderUseCase =
        DpzLanguageHeaderUseCaseImpl(
            languageHeaderProvider = scope.get<DpzLanguageHeaderProvider>(),
        )
}
