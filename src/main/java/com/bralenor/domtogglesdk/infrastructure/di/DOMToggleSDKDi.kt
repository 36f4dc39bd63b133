/*
 * Declares the Koin bindings for the toggle SDK: the LaunchDarkly client, the feature-flag
 * provider, the tale and language header providers with their use cases and interceptors, and the
 * force-update chain. Each binding is built by a private Scope extension that pulls its
 * dependencies with get(), so nothing resolves until first requested. Data flows from
 * LaunchDarklyClientProvider into FeatureFlagProviderLaunchDarkly, which feeds the tale-header and
 * force-update providers, then their use cases, and for headers the interceptors.
 */
package com.bralenor.domtogglesdk.infrastructure.di

import android.app.Application
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import com.bralenor.domtogglesdk.data.FeatureFlagProviderLaunchDarkly
import com.bralenor.domtogglesdk.domain.interceptor.DpzLanguageHeaderInterceptor
import com.bralenor.domtogglesdk.domain.interceptor.DpzTaleHeaderInterceptor
import com.bralenor.domtogglesdk.domain.provider.DpzLanguageHeaderProvider
import com.bralenor.domtogglesdk.domain.provider.DpzLanguageHeaderProviderImpl
import com.bralenor.domtogglesdk.domain.provider.DpzTaleHeaderProvider
import com.bralenor.domtogglesdk.domain.provider.DpzTaleHeaderProviderImpl
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtogglesdk.domain.provider.ForceUpdateFeatureProvider
import com.bralenor.domtogglesdk.domain.provider.ForceUpdateFeatureProviderImpl
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import com.bralenor.domtogglesdk.domain.provider.MoshiAdapterProvider
import com.bralenor.domtogglesdk.domain.usecase.DpzLanguageHeaderUseCase
import com.bralenor.domtogglesdk.domain.usecase.DpzLanguageHeaderUseCaseImpl
import com.bralenor.domtogglesdk.domain.usecase.DpzTaleHeaderUseCase
import com.bralenor.domtogglesdk.domain.usecase.DpzTaleHeaderUseCaseImpl
import com.bralenor.domtogglesdk.domain.usecase.ForceUpdateFeatureUseCase
import com.bralenor.domtogglesdk.domain.usecase.ForceUpdateFeatureUseCaseImpl
import com.bralenor.domtogglesdk.infrastructure.LaunchDarklyClientProviderImpl
import com.bralenor.domtogglesdk.infrastructure.MoshiAdapterProviderImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

object DOMToggleSDKDi {
    /**
     * This getter rebuilds the list on every access. All three modules must be loaded together,
     * because bindings here call get() for types declared in the other modules.
     */
    val module: List<Module>
        get() = providers + useCases + clients

    private val providers: Module = module {
        // This is a single, so every flag-based provider here shares this one instance.
        single<FeatureFlagProvider> { featureFlagProvider() }
        single<MoshiAdapterProvider> { moshiAdapterProvider() }
        // This is a factory, so each resolution makes a new instance. The singleton
        // DpzTaleHeaderUseCase still keeps only the first one it receives.
        factory<DpzTaleHeaderProvider> { dpzTaleHeaderProvider() }
        single<DpzLanguageHeaderProvider> { dpzLanguageHeaderProvider() }
        // These interceptors are singletons that hold the singleton use cases, so header logic is
        // fixed for the life of the Koin context.
        single<DpzTaleHeaderInterceptor> { dpzTaleHeaderInterceptor() }
        single<DpzLanguageHeaderInterceptor> { dpzLanguageHeaderInterceptor() }

        // This is also a factory, but ForceUpdateFeatureUseCase is a single, so in practice that
        // use case holds one instance.
        factory<ForceUpdateFeatureProvider> { forceUpdateFeatureProvider() }
    }

    private val useCases: Module = module {
        single<DpzTaleHeaderUseCase> { dpzTaleHeaderUseCase() }
        single<DpzLanguageHeaderUseCase> { dpzLanguageHeaderUseCase() }
        single<ForceUpdateFeatureUseCase> { forceUpdateFeatureUseCase() }
    }

    private val clients: Module = module {
        single<LaunchDarklyClientProvider> { launchDarklyClientProvider() }
    }

    private fun Scope.dpzTaleHeaderInterceptor() = DpzTaleHeaderInterceptor(
        dpzTaleHeaderUseCase = get()
    )

    private fun Scope.dpzLanguageHeaderInterceptor() = DpzLanguageHeaderInterceptor(
        dpzLanguageHeaderUseCase = get()
    )

    private fun Scope.dpzTaleHeaderUseCase() = DpzTaleHeaderUseCaseImpl(
        taleHeaderProvider = get()
    )

    private fun Scope.dpzLanguageHeaderUseCase() = DpzLanguageHeaderUseCaseImpl(
        languageHeaderProvider = get()
    )

    /**
     * The FeatureFlagProvider comes from the providers module above.
     */
    private fun Scope.dpzTaleHeaderProvider() = DpzTaleHeaderProviderImpl(
        featureFlagProvider = get()
    )

    private fun Scope.dpzLanguageHeaderProvider() = DpzLanguageHeaderProviderImpl()

    /**
     * androidApplication() throws if androidContext was not given at Koin startup. The three keys
     * and DOMStorageProvider resolve from bindings that these modules do not declare, so
     * resolution fails unless something else registers them.
     */
    private fun Scope.launchDarklyClientProvider() = LaunchDarklyClientProviderImpl(
        application = androidApplication(),
        testKey = get(named(LAUNCH_DARKLY_MOBILE_TEST_KEY_QUALIFIER)),
        productionKey = get(named(LAUNCH_DARKLY_MOBILE_PRODUCTION_KEY_QUALIFIER)),
        contextKey = get(named(LAUNCH_DARKLY_CONTEXT_KEY_QUALIFIER)),
        storageProvider = get<DOMStorageProvider>()
    )

    private fun Scope.moshiAdapterProvider() = MoshiAdapterProviderImpl()

    private fun Scope.featureFlagProvider() = FeatureFlagProviderLaunchDarkly(
        launchDarklyClientProvider = get(),
        moshiAdapterProvider = get()
    )

    private fun Scope.forceUpdateFeatureProvider() = ForceUpdateFeatureProviderImpl(
        featureFlagProvider = get()
    )

    private fun Scope.forceUpdateFeatureUseCase() = ForceUpdateFeatureUseCaseImpl(
        forceUpdateFeatureProvider = get()
    )
}
