/*
 * Builds the Koin dependency graph for the analytics layer: four modules register singletons for
 * the Tealium, Branch and Firebase providers, an interactor that takes all three, a cart callback,
 * and the event managers and page-view use case. Each definition is created lazily on its first
 * lookup. The get() calls inside a definition are resolved against the whole running container, so
 * definitions in one module can use those in another.
 */
package com.bralenor.domanalyticssdk.infrastructure

import com.bralenor.domanalyticssdk.callback.CartAnalyticsCallbackImpl
import com.bralenor.domanalyticssdk.data.AnalyticsProvider
import com.bralenor.domanalyticssdk.data.AnalyticsProviderImpl
import com.bralenor.domanalyticssdk.data.BranchAnalyticsProvider
import com.bralenor.domanalyticssdk.data.BranchAnalyticsProviderImpl
import com.bralenor.domanalyticssdk.data.FirebaseAnalyticsProvider
import com.bralenor.domanalyticssdk.data.FirebaseAnalyticsProviderImpl
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.interactor.impl.AnalyticsInteractorImpl
import com.bralenor.domanalyticssdk.domain.manager.CartAnalyticsEventManager
import com.bralenor.domanalyticssdk.domain.manager.CommonAnalyticsEventManager
import com.bralenor.domanalyticssdk.domain.manager.MdrWalletManager
import com.bralenor.domanalyticssdk.domain.manager.impl.CartAnalyticsEventManagerImpl
import com.bralenor.domanalyticssdk.domain.manager.impl.CommonAnalyticsEventManagerImpl
import com.bralenor.domanalyticssdk.domain.manager.impl.MdrWalletManagerImpl
import com.bralenor.domanalyticssdk.domain.usecase.PageViewUseCase
import com.bralenor.domanalyticssdk.domain.usecase.impl.PageViewUseCaseImpl
import com.bralenor.domcommons.domain.interactor.CartAnalyticsCallback
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Permit count passed as a Koin parameter when the interactor's semaphore is resolved.
 */
private const val SINGLE_PERMIT = 1

@Suppress("UndocumentedPublicProperty")
object AnalyticsDI {

    private val providers = module {
        single<AnalyticsProvider> {
            // Tealium is set up only when AnalyticsProvider is first requested. It uses the
            // application and a MarketThirdPartyConfig taken from the container.
            with(TealiumHelper) {
                initTealium(
                    application = androidApplication(),
                    marketThirdPartyConfig = get(),
                )
                // Passes the value that TealiumHelper.tealium holds once initTealium returns; that
                // field is assigned inside Tealium's creation callback.
                return@with AnalyticsProviderImpl(tealium)
            }
        }
        single<BranchAnalyticsProvider> { BranchAnalyticsProviderImpl(androidContext()) }
        single<FirebaseAnalyticsProvider> {
            // init() queries Firebase only while no instance is stored. The provider therefore
            // gets the shared instance, or null if the lookup failed.
            FirebaseAnalyticsHelper.init()
            FirebaseAnalyticsProviderImpl(FirebaseAnalyticsHelper.instance, get())
        }
    }

    private val interactors = module {
        single<AnalyticsInteractor> {
            // Because these are all singles, the interactor shares the same provider and
            // PageViewUseCase instances that other definitions receive.
            AnalyticsInteractorImpl(
                analyticsProvider = get(),
                branchAnalyticsProvider = get(),
                firebaseAnalyticsProvider = get(),
                domStorageProvider = get(),
                // semaphore created with a single permit
                domSemaphore = get(parameters = { parametersOf(SINGLE_PERMIT) }),
                pageViewUseCase = get<PageViewUseCase>(),
            )
        }
    }

    private val callbacks = module {
        single<CartAnalyticsCallback> { CartAnalyticsCallbackImpl(get()) }
    }

    private val useCases = module {
        single<CommonAnalyticsEventManager> { CommonAnalyticsEventManagerImpl(get(), get(), get()) }
        single<CartAnalyticsEventManager> { CartAnalyticsEventManagerImpl(get(), get()) }
        single<MdrWalletManager> { MdrWalletManagerImpl() }

        // Gets the same AnalyticsProvider singleton as the interactor, so both report through one
        // Tealium-backed provider.
        single<PageViewUseCase> {
            PageViewUseCaseImpl(
                analyticsProvider = get(),
                domStorageProvider = get(),
                storageInteractor = get(),
            )
        }
    }

    /**
     * All four modules must be loaded together. The interactors module needs the providers and the
     * PageViewUseCase from useCases, and the managers resolve types declared in the other modules.
     */
    val module: List<Module> = listOf(providers, interactors, callbacks, useCases)
}
