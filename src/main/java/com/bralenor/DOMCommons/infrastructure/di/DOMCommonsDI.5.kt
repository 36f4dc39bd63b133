package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domcommons.common.dialoglistener.DialogListenerHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.data.cart.CartProviderImpl
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.data.cart.UserSessionProviderImpl
import com.bralenor.domcommons.data.profile.ProfileDataProvider
import com.bralenor.domcommons.data.profile.ProfileDataProviderImpl
import com.bralenor.domcommons.data.store.StoreProfileProvider
import com.bralenor.domcommons.data.store.StoreProfileProviderImpl
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.mappers.cart.UpsellForOrderMapper
import com.bralenor.domcommons.domain.provider.CustomerProvider
import com.bralenor.domcommons.domain.provider.DealProvider
import com.bralenor.domcommons.domain.provider.RecaptchaTokenProvider
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.provider.cart.CartDataProviderImpl
import com.bralenor.domcommons.domain.provider.cart.WaterfallUpsellProvider
import com.bralenor.domcommons.domain.provider.cart.WaterfallUpsellProviderImpl
import com.bralenor.domcommons.domain.provider.impl.CustomerProviderImpl
import com.bralenor.domcommons.domain.provider.impl.DealProviderImpl
import com.bralenor.domcommons.domain.provider.impl.RecaptchaTokenProviderImpl
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.domain.usecase.autoassignstore.StoreProvider
import com.bralenor.domcommons.domain.usecase.autoassignstore.StoreProviderImpl
import com.bralenor.domcommons.domain.usecase.deal.ClearDraftDealUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.NonCriticalLoyaltyErrorUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.NonCriticalLoyaltyErrorUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.infrastructure.CookiesInteractorImpl
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreImpl
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.bralenor.domnetworksdk.interactor.CookiesInteractor
import com.bralenor.domnetworksdk.provider.NetworkProvider
import okhttp3.CookieJar
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

object DOMCommonsDI {

    /**
     * Injecting semaphore interface
     */
    private fun semaphore() =
        module {
            // Factory with a destructured parameter: every resolution must pass maxAmount through
            // parametersOf, or Koin fails to build it. Each get returns a new semaphore, so code
            // that wants to share a limit must share the instance it received.
            factory<DOMSemaphore> { (maxAmount: Int) ->
                DOMSemaphoreImpl(maxAmount)
            }
        }

    private fun providers(): Module =
        module {

            single<DealProvider> {
                DealProviderImpl(get<NetworkProvider>())
            }

            // A factory, so each injection point gets its own CartProviderImpl. Any state it holds
            // is not shared between consumers.
            factory<CartProvider> {
                // The storage interactor is resolved before the network provider
                val storageInteractor = get<StorageInteractor>()
                val networkProvider = get<NetworkProvider>()
                CartProviderImpl(
                    networkProvider,
                    storageInteractor,
                    get<GetInfoStoreUseCase>(),
                    get<CAAllergenLinkReleaseFlagUseCase>(),
                    get<MinSpendDealProgressReleaseFlagUseCase>()
                )
            }

            factory<StoreProfileProvider> {
                StoreProfileProviderImpl(get<NetworkProvider>())
            }

            factory<CustomerProvider> {
                CustomerProviderImpl(get<NetworkProvider>())
            }

            // androidContext() only resolves when Koin was started with an Android context.
            // Otherwise creating this single throws.
            single<RecaptchaTokenProvider> {
                RecaptchaTokenProviderImpl(
                    androidContext = androidContext(),
                    marketThirdPartyConfig = get<MarketThirdPartyConfig>()
                )
            }

            factory<UserSessionProvider> {
                UserSessionProviderImpl(
                    cookiesInteractor = get<CookiesInteractor>(),
                    customerInfoInteractor = get<CustomerInfoInteractor>()
                )
            }

            factory<ProfileDataProvider> {
                ProfileDataProviderImpl(
                    networkProvider = get<NetworkProvider>(),
                    getRecaptchaTokenUseCase = get<GetRecaptchaTokenUseCase>()
                )
            }

            single<CookiesInteractor> {
                CookiesInteractorImpl(
                    storageInteractor = get<StorageInteractor>(),
                )
            }

            // The cookie jar is the shared cookies interactor
            single<CookieJar> {
                // Returning the resolved singleton makes the CookieJar and CookiesInteractor the
                // same object. Cookies stored by the HTTP client and cookies read through the
                // interactor therefore share one state. Binding a separate instance here would
                // split them.
                get<CookiesInteractor>()
            }

            // Unqualified get() calls take their types from the constructor parameters. Changing a
            // parameter type changes which binding is resolved.
            factory<CartDataProvider> {
                CartDataProviderImpl(
                    networkProvider = get(),
                    storageInteractor = get()
                )
            }

            // Receives the shared DealProvider singleton, so loyalty error handling and other
            // callers see the same instance.
            single<NonCriticalLoyaltyErrorUseCase> {
                NonCriticalLoyaltyErrorUseCaseImpl(
                    dealProvider = get<DealProvider>()
                )
            }

            factory<StoreProvider> {
                // The injected parameters are forwarded, although storeProvider builds the
                // provider from the network provider alone.
                storeProvider(this, it)
            }

            // As a single, this provider keeps the dependencies captured on first resolution for
            // the whole Koin lifetime, including the factory-built ones.
            single<WaterfallUpsellProvider> {
                WaterfallUpsellProviderImpl(
                    networkProvider = get(),
                    storageInteractor = get(),
                    getInfoStoreUseCase = get(),
                    upsellForOrderMapper = get<UpsellForOrderMapper>(named(upsellForOrderMapperNamed))
                )
            }
        }

    /**
     * Resolves ClearDraftDealUseCase from the given scope, so that use case must be bound wherever
     * this runs.
     */
    private fun dialogListenerHandler(scope: Scope, params: ParametersHolder): DialogListenerHandler {
        return DialogListenerHandler(
            clearDraftDealUseCase = scope.get<ClearDraftDealUseCase>()
        )
    }

    private fun toastQueueHandler(scope: Scope, params: ParametersHolder): ToastQueueHandler {
        return ToastQueueHandler()
    }

    /**
     * The params argument keeps the signature uniform with the other builders. Only the scope is
     * used.
     */
    private fun storeProvider(scope: Scope, params: ParametersHolder): StoreProvider {
        return StoreProviderImpl(
            networkProvider = scope.get<NetworkProvider>()
        )
    }
}
