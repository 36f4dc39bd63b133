/*
 * Declares the Koin modules for shared infrastructure: TLS pieces, the image loader built on them,
 * the debug drawer's local settings and logs, flag, experiment and session use cases, the CMS
 * provider and repository, and the Google Pay configuration. Each definition forwards to a provide
 * function that reads its dependencies from the scope. Singles are therefore built on first
 * request, and factories are built on every request. A single trust manager instance feeds both
 * the socket factory and the image loader's OkHttp client.
 */
@file:JvmName("MainDIKt")
@file:JvmMultifileClass

package com.bralenor.dommain.infrastructure.di

import coil.ImageLoader
import com.bralenor.domanalyticssdk.data.FirebaseEventLogger
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.TrackerPremiumThemeFeatureConfigUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TrackerPremiumThemeFeatureConfigUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.WaterfallUpsellExperimentProvider
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.bralenor.domgooglepaysdk.domain.config.GooglePayConfig
import com.bralenor.dommain.featureFlag.AATestUseCase
import com.bralenor.dommain.featureFlag.AATestUseCaseImpl
import com.bralenor.dommain.featureFlag.TechTestersExperimentUseCase
import com.bralenor.dommain.featureFlag.TechTestersExperimentUseCaseImpl
import com.bralenor.dommain.featureFlag.WaterfallUpsellExperimentUseCase
import com.bralenor.dommain.featureFlag.WaterfallUpsellExperimentUseCaseImpl
import com.bralenor.dommain.globallistener.SessionTimeOutUseCase
import com.bralenor.dommain.globallistener.SessionTimeOutUseCaseImpl
import com.bralenor.dommain.presentation.usecase.NetworkMonitorInteractor
import com.bralenor.dommain.presentation.usecase.NetworkMonitorInteractorImpl
import com.bralenor.dommain.presentation.usecase.NoSessionUseCase
import com.bralenor.dommain.presentation.usecase.NoSessionUseCaseImpl
import com.bralenor.dommain.presentation.view.debugDrawer.DebugSettingsProviderImpl
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel
import com.bralenor.dommain.provider.CMSClientProvider
import com.bralenor.domstoragesdk.domain.provider.DebugPreferenceDataStoreProvider
import com.bralenor.domstoragesdk.domain.provider.DebugPreferenceDataStoreProviderImpl
import com.bralenor.domstoragesdk.infrastructure.di.DOMStorageDI
import com.bralenor.dommain.provider.CMSProvider
import com.bralenor.dommain.repository.CMSRepository
import com.bralenor.dommain.repository.CMSRepositoryImpl
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Google Pay environments: WalletConstants.ENVIRONMENT_PRODUCTION and ENVIRONMENT_TEST.
 */
private const val GOOGLE_PAY_ENVIRONMENT_PRODUCTION = 1
private const val GOOGLE_PAY_ENVIRONMENT_TEST = 3

/**
 * The TLS pieces of the Apollo client (NetworkDI): the platform's trust manager and a socket factory built on it.
 */
val networkKey: Module = module {
    // Both are singles, so the socket factory and every client handed this pair share one trust
    // manager instance.
    single<X509TrustManager> { provideX509TrustManager(this, it) }
    single<SSLSocketFactory> { provideSslSocketFactory(this, it) }
}

/**
 * Local settings the debug drawer edits (every flag starts unset, so the remote flags decide) and the event
 * logs it shows.
 */
val debugModule: Module = module {
    // A single, so the debug drawer's edits and every use case that reads these settings see the
    // same provider instance.
    single<FeatureSettingsProvider> { provideFeatureSettingsProvider(this, it) }
    single<FirebaseEventLogger> { provideFirebaseEventLogger(this, it) }
    viewModel<AnalyticsPayloadListenerViewModel> { provideAnalyticsPayloadListenerViewModel(this, it) }
    single<DebugPreferenceDataStoreProvider> { provideDebugPreferenceDataStoreProvider(this, it) }
    // A factory, so each consumer gets a new use case built on the feature flag provider and the
    // debug settings single above.
    factory<TrackerPremiumThemeFeatureConfigUseCase> { provideTrackerPremiumThemeFeatureConfigUseCase(this, it) }
}

/**
 * Factory entries give a new object on every request. The single entries (session timeout, network
 * monitor and two experiment use cases) keep one instance for the lifetime of the Koin context, so
 * any state inside them is shared by all consumers.
 */
val useCases: Module = module {
    factory<CartNavBarFlagUseCase> { provideCartNavBarFlagUseCase(this, it) }
    factory<NoSessionUseCase> { provideNoSessionUseCase(this, it) }
    single<SessionTimeOutUseCase> { provideSessionTimeOutUseCase(this, it) }
    single<NetworkMonitorInteractor> { provideNetworkMonitorInteractor(this, it) }
    factory<AATestUseCase> { provideAaTestUseCase(this, it) }
    single<TechTestersExperimentUseCase> { provideTechTestersExperimentUseCase(this, it) }
    single<WaterfallUpsellExperimentUseCase> { provideWaterfallUpsellExperimentUseCase(this, it) }
    // Although declared as a factory, this hands back the WaterfallUpsellExperimentUseCase single,
    // so every request gets the same instance.
    factory<WaterfallUpsellExperimentProvider> { provideWaterfallUpsellExperimentProvider(this, it) }
}

val imageLoaderModule: Module = module {
    // One loader for the app, built on the networkKey singles.
    single<ImageLoader> { provideImageLoader(this, it) }
}

val providers: Module = module {
    single<CMSClientProvider> { provideCmsClientProvider(this, it) }
}

val repositories: Module = module {
    single<CMSRepository> { provideCmsRepository(this, it) }
}

val googlePayConfig: Module = module {
    single<GooglePayConfig> { provideGooglePayConfig(this, it) }
}

/**
 * first() throws NoSuchElementException if the platform offers no X509 trust manager, which aborts
 * creation of this single and of anything that depends on it.
 */
fun provideX509TrustManager(scope: Scope, parameters: ParametersHolder): X509TrustManager {
    // A null key store makes the factory use the platform's trusted certificates
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    trustManagerFactory.init(null as KeyStore?)
    return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
}

fun provideSslSocketFactory(scope: Scope, parameters: ParametersHolder): SSLSocketFactory {
    val sslContext = SSLContext.getInstance("TLS")
    // A null key manager array and a null SecureRandom fall back to the provider's defaults; only
    // the trust side is customised.
    sslContext.init(null, arrayOf(scope.get<X509TrustManager>()), null)
    return sslContext.socketFactory
}

fun provideImageLoader(scope: Scope, parameters: ParametersHolder): ImageLoader {
    // Both values come from the networkKey singles, so the trust manager passed here is the same
    // one the socket factory was initialised with, and OkHttp expects that pair to match.
    val okHttpClient = OkHttpClient.Builder()
        .sslSocketFactory(scope.get<SSLSocketFactory>(), scope.get<X509TrustManager>())
        .build()
    // callFactory receives a function that returns the client already built above, so the
    // OkHttpClient exists from the loader's creation rather than from its first request.
    return ImageLoader.Builder(scope.androidContext())
        .callFactory(provideCallFactoryCallback(okHttpClient))
        .build()
}

/**
 * Wraps an already built client in the function form that Coil's callFactory accepts; every
 * invocation returns that same client.
 */
fun provideCallFactoryCallback(okHttpClient: OkHttpClient): () -> Call.Factory = { okHttpClient }

/**
 * One isProduction flag picks the environment and both merchant ids, so the three always come from
 * the same side. For example, false gives GOOGLE_PAY_ENVIRONMENT_TEST with the Google and Worldpay
 * test ids.
 */
fun provideGooglePayConfig(scope: Scope, parameters: ParametersHolder): GooglePayConfig {
    val isProduction = scope.get<MarketSpecConfig>().isProduction
    val thirdParty = scope.get<MarketThirdPartyConfig>()
    return GooglePayConfig(
        environment = if (isProduction) GOOGLE_PAY_ENVIRONMENT_PRODUCTION else GOOGLE_PAY_ENVIRONMENT_TEST,
        googleMerchantId = if (isProduction) thirdParty.googlePayMerchantIdForProd() else thirdParty.googlePayMerchantIdForTest(),
        worldpayMerchantId = if (isProduction) thirdParty.worldPayMerchantIdForProd() else thirdParty.worldPayMerchantIdForTest(),
    )
}

/**
 * Takes no dependencies; as a debugModule single it is created once.
 */
fun provideFeatureSettingsProvider(scope: Scope, parameters: ParametersHolder): FeatureSettingsProvider =
    DebugSettingsProviderImpl()

/**
 * Takes no dependencies; the single makes one logger that every consumer shares, including
 * AnalyticsPayloadListenerViewModel.
 */
fun provideFirebaseEventLogger(scope: Scope, parameters: ParametersHolder): FirebaseEventLogger = FirebaseEventLogger()

// the debug choices live in the storage SDK's one preferences DataStore (a second store on its file is refused)
fun provideDebugPreferenceDataStoreProvider(scope: Scope, parameters: ParametersHolder): DebugPreferenceDataStoreProvider =
    DebugPreferenceDataStoreProviderImpl(with(DOMStorageDI) { scope.androidContext().dataStore })

fun provideTrackerPremiumThemeFeatureConfigUseCase(
    scope: Scope,
    parameters: ParametersHolder
): TrackerPremiumThemeFeatureConfigUseCase =
    TrackerPremiumThemeFeatureConfigUseCaseImpl(featureFlagProvider = scope.get(), featureSettingsProvider = scope.get())

/**
 * Receives the same FirebaseEventLogger single this module declares, together with the analytics
 * interactor resolved from the scope.
 */
fun provideAnalyticsPayloadListenerViewModel(scope: Scope, parameters: ParametersHolder): AnalyticsPayloadListenerViewModel =
    AnalyticsPayloadListenerViewModel(
        analyticsInteractor = scope.get(),
        firebaseEventLogger = scope.get(),
    )

fun provideCartNavBarFlagUseCase(scope: Scope, parameters: ParametersHolder): CartNavBarFlagUseCase =
    CartNavBarFlagUseCaseImpl(
        featureFlagProvider = scope.get(),
        featureSettingsProvider = scope.get(),
    )

fun provideNoSessionUseCase(scope: Scope, parameters: ParametersHolder): NoSessionUseCase =
    NoSessionUseCaseImpl(
        storageInteractor = scope.get(),
        cartDataUseCase = scope.get(),
    )

/**
 * A single that keeps the application context, which lives as long as the app, along with storage,
 * session clearing and cart dependencies from the scope.
 */
fun provideSessionTimeOutUseCase(scope: Scope, parameters: ParametersHolder): SessionTimeOutUseCase =
    SessionTimeOutUseCaseImpl(
        context = scope.androidContext(),
        storageInteractor = scope.get(),
        clearSessionUseCase = scope.get(),
        cartInteractor = scope.get(),
    )

/**
 * Takes no dependencies; as a single it is the one monitor that consumers such as DeviceViewModel
 * share.
 */
fun provideNetworkMonitorInteractor(scope: Scope, parameters: ParametersHolder): NetworkMonitorInteractor =
    NetworkMonitorInteractorImpl()

/**
 * The three experiment use cases take the same two dependencies. AATest is a factory, while the
 * tech-testers and waterfall upsell use cases are singles.
 */
fun provideAaTestUseCase(scope: Scope, parameters: ParametersHolder): AATestUseCase =
    AATestUseCaseImpl(
        featureFlagProvider = scope.get(),
        analyticsInteractor = scope.get(),
    )

fun provideTechTestersExperimentUseCase(scope: Scope, parameters: ParametersHolder): TechTestersExperimentUseCase =
    TechTestersExperimentUseCaseImpl(
        featureFlagProvider = scope.get(),
        analyticsInteractor = scope.get(),
    )

fun provideWaterfallUpsellExperimentUseCase(scope: Scope, parameters: ParametersHolder): WaterfallUpsellExperimentUseCase =
    WaterfallUpsellExperimentUseCaseImpl(
        featureFlagProvider = scope.get(),
        analyticsInteractor = scope.get(),
    )

/**
 * This compiles only because the use case type is also a WaterfallUpsellExperimentProvider, so
 * callers of either interface reach the same object.
 */
fun provideWaterfallUpsellExperimentProvider(scope: Scope, parameters: ParametersHolder): WaterfallUpsellExperimentProvider =
    scope.get<WaterfallUpsellExperimentUseCase>()

/**
 * Wraps the CMSRepository single, so every CMS client shares one repository.
 */
fun provideCmsClientProvider(scope: Scope, parameters: ParametersHolder): CMSClientProvider =
    CMSProvider(cmsRepository = scope.get())

/**
 * Built from the Application and the market config repository; as a single it is created on first
 * request.
 */
fun provideCmsRepository(scope: Scope, parameters: ParametersHolder): CMSRepository =
    CMSRepositoryImpl(
        application = scope.androidApplication(),
        marketConfigRepository = scope.get(),
    )
