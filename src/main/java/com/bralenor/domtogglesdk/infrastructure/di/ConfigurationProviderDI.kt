/*
 * Registers Koin dependency definitions for the toggle layer: feature-flag, header and
 * force-update providers, the header interceptors, the use cases built on them, and the
 * LaunchDarkly client provider. Each `get()` is resolved by constructor parameter type when an
 * instance is first requested, not when the modules load. The client definition depends on an
 * Android application and on three named values that this object never defines, so those must come
 * from another loaded module.
 */
package com.bralenor.domtogglesdk.infrastructure.di

import com.bralenor.domtogglesdk.data.FeatureFlagProviderLaunchDarkly
import com.bralenor.domtogglesdk.domain.interceptor.DpzLanguageHeaderInterceptor
import com.bralenor.domtogglesdk.domain.interceptor.DpzTaleHeaderInterceptor
import com.bralenor.domtogglesdk.domain.provider.DpzLanguageHeaderProvider
import com.bralenor.domtogglesdk.domain.provider.DpzTaleHeaderProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtogglesdk.domain.provider.ForceUpdateFeatureProvider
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
import com.bralenor.domtogglesdk.domain.provider.DpzLanguageHeaderProviderImpl
import com.bralenor.domtogglesdk.domain.provider.DpzTaleHeaderProviderImpl
import com.bralenor.domtogglesdk.domain.provider.ForceUpdateFeatureProviderImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ConfigurationProviderDI {
    private val providers = module {
        // A single is built once, on first request, and then shared; both constructor arguments
        // are looked up by type at that moment.
        single<FeatureFlagProvider> { FeatureFlagProviderLaunchDarkly(get(), get()) }
        single<MoshiAdapterProvider> { MoshiAdapterProviderImpl() }
        // A factory makes a new instance on every resolution, but the single interceptor below
        // keeps only the one instance it got when it was created.
        factory<DpzTaleHeaderProvider> { DpzTaleHeaderProviderImpl(get()) }
        single<DpzLanguageHeaderProvider> { DpzLanguageHeaderProviderImpl() }
        single<DpzTaleHeaderInterceptor> { DpzTaleHeaderInterceptor(get()) }
        single<DpzLanguageHeaderInterceptor> { DpzLanguageHeaderInterceptor(get()) }
        // As with the tale header provider, the single `ForceUpdateFeatureUseCaseImpl` captures
        // one instance, so factory scope only matters to other consumers.
        factory<ForceUpdateFeatureProvider> { ForceUpdateFeatureProviderImpl(get()) }
    }

    private val useCases = module {
        single<DpzTaleHeaderUseCase> { DpzTaleHeaderUseCaseImpl(get()) }
        single<DpzLanguageHeaderUseCase> { DpzLanguageHeaderUseCaseImpl(get()) }
        single<ForceUpdateFeatureUseCase> { ForceUpdateFeatureUseCaseImpl(get()) }
    }

    private val clients = module {
        // `androidApplication()` throws if Koin was started without an Android context, and a
        // missing named definition fails only when this provider is first resolved.
        single<LaunchDarklyClientProvider> {
            LaunchDarklyClientProviderImpl(
                androidApplication(),
                get(named("LAUNCH_DARKLY_MOBILE_TEST_KEY_QUALIFIER")),
                get(named("LAUNCH_DARKLY_MOBILE_PRODUCTION_KEY_QUALIFIER")),
                get(named("LAUNCH_DARKLY_CONTEXT_KEY_QUALIFIER")),
                get()
            )
        }
    }

    /**
     * Yields three modules in this order, meant to be passed together to Koin's `modules(...)` at
     * startup.
     */
    val module: List<Module> = listOf(providers, useCases) + clients
}
