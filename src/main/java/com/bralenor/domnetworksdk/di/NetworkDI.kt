/*
 * Builds a Koin module that wires this SDK's networking: a GraphQL client, two Retrofit services,
 * and the providers and error handler built on them. Each definition is a singleton created on
 * first request. Each pulls its dependencies from other modules, which must be loaded alongside
 * this one: market configuration, storage and A/B test providers, cookie jar, SSL factory and
 * trust manager, header interceptors and field-stripping rules. GraphQL traffic goes through its
 * own OkHttp client with header interceptors, 40-second timeouts and an on-disk HTTP cache. Both
 * Retrofit services share one plain OkHttp client and take their base URL from the market
 * configuration.
 */
package com.bralenor.domnetworksdk.di

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.http.httpCache
import com.apollographql.apollo.cache.http.httpExpireTimeout
import com.apollographql.apollo.network.http.ApolloClientAwarenessInterceptor
import com.apollographql.apollo.network.http.DefaultHttpEngine
import com.apollographql.apollo.network.okHttpClient
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domnetworksdk.handler.NetworkErrorHandler
import com.bralenor.domnetworksdk.handler.impl.SimpleErrorHandler
import com.bralenor.domnetworksdk.interceptor.ABTestInterceptor
import com.bralenor.domnetworksdk.interceptor.FieldStrippingInterceptor
import com.bralenor.domnetworksdk.interceptor.FieldStrippingRule
import com.bralenor.domnetworksdk.interceptor.GraphqlApolloInterceptor
import com.bralenor.domnetworksdk.interceptor.XDpzHeaderInterceptor
import com.bralenor.domnetworksdk.provider.GoogleGeocodeService
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.RetrofitNetworkProvider
import com.bralenor.domnetworksdk.provider.RetrofitNetworkProviderImp
import com.bralenor.domnetworksdk.provider.RetrofitService
import com.bralenor.domnetworksdk.provider.apolloimpl.ApolloNetworkProvider
import com.bralenor.domstoragesdk.domain.provider.ABTestProvider
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import com.bralenor.domtogglesdk.domain.interceptor.DpzLanguageHeaderInterceptor
import com.bralenor.domtogglesdk.domain.interceptor.DpzTaleHeaderInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import org.koin.dsl.module as koinModule

/**
 * Used for the call, read and write timeouts of the GraphQL OkHttp client, and as 40,000 ms for
 * its HTTP engine.
 */
private const val TIMEOUT_IN_SECONDS = 40L
private const val ONE_MEGABITS = 1024
private const val ONE_MINUTE_IN_MILLISECONDS = 60 * 1000
/**
 * The 10L makes the product a Long: 10 × 60,000 = 600,000 ms, the age after which cached GraphQL
 * responses count as expired.
 */
private const val HTTP_CACHE_TIME = 10L * ONE_MINUTE_IN_MILLISECONDS
/**
 * Widened to Long before multiplying: 1024 × 1024 × 10 = 10,485,760 bytes, the size limit given to
 * the GraphQL HTTP cache.
 */
private const val HTTP_CACHE_MEMORY = ONE_MEGABITS.toLong() * ONE_MEGABITS * 10
private const val HTTP_CACHE_FILE_DIR = "apollo_http_cache"

object NetworkDI {
    const val API_URL = "https://directpost-acquirer-us-uat.aciondemand.com/"
    const val GOOGLE_API_URL = "https://maps.googleapis.com/"

    private val networkModule = koinModule {
        single<XDpzHeaderInterceptor> { provideXDpzHeaderInterceptor() }
        single<ABTestInterceptor> { provideABTestInterceptor() }
        single<HttpLoggingInterceptor> { provideHttpLoggingInterceptor() }

        // Apollo GraphQL Client
        single<ApolloClient> { provideApolloClient() }

        // Koin resolves ApolloClient and NetworkErrorHandler only when this singleton is created,
        // so declaration order within the module does not matter.
        single<NetworkProvider> { provideNetworkProvider() }

        // Built once when the module is defined, not on each resolution, so both Retrofit services
        // share it and its connection pool; it keeps OkHttp defaults and has none of the GraphQL
        // client's interceptors, timeouts or SSL settings.
        val okHttpClient = OkHttpClient.Builder().build()
        single<RetrofitService> { provideRetrofitService(okHttpClient) }
        single<GoogleGeocodeService> { provideGoogleGeocodeService(okHttpClient) }
        single<RetrofitNetworkProvider> { provideRetrofitNetworkProvider() }

        single<NetworkErrorHandler> { provideNetworkErrorHandler() }
    }

    val module: Module = networkModule

    /**
     * Recomputed on each access as the cache directory's apollo_http_cache subfolder and needs an
     * Android context registered with Koin.
     */
    private val Scope.fileDir: File
        get() = androidContext().cacheDir.run { File(this, HTTP_CACHE_FILE_DIR) }

    private fun Scope.provideXDpzHeaderInterceptor(): XDpzHeaderInterceptor =
        XDpzHeaderInterceptor(
            domStorageProvider = get<DOMStorageProvider>(),
            context = androidContext(),
        )

    private fun Scope.provideABTestInterceptor(): ABTestInterceptor =
        ABTestInterceptor(get<ABTestProvider>())

    /**
     * Unlike the geocode service, its Moshi converter has no Kotlin reflection adapter; lenient
     * mode accepts JSON that strict parsing rejects.
     */
    private fun Scope.provideRetrofitService(client: OkHttpClient): RetrofitService {
        val retrofit: Retrofit = Retrofit
            .Builder()
            .baseUrl(onAppServer(API_URL))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create().asLenient())
            .build()
        return retrofit.create(RetrofitService::class.java)
    }

    /**
     * Both base URLs have the path "/", so each service asks the market configuration for the same
     * "/" URL and the original host is dropped; Retrofit rejects a base URL that does not end in
     * "/".
     */
    private fun Scope.provideGoogleGeocodeService(client: OkHttpClient): GoogleGeocodeService {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val retrofit: Retrofit = Retrofit
            .Builder()
            .baseUrl(onAppServer(GOOGLE_API_URL))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
        return retrofit.create(GoogleGeocodeService::class.java)
    }
    /**
     * [url]'s path on the app's server (the market configuration's setting), which answers these services here.
     */
    private fun Scope.onAppServer(url: String): String = get<MarketSpecConfig>().getURLFromEnv(URI(url).path)

    private fun Scope.provideRetrofitNetworkProvider(): RetrofitNetworkProvider = RetrofitNetworkProviderImp(
            retrofitService = get(),
        )

    private fun Scope.provideNetworkErrorHandler(): NetworkErrorHandler = SimpleErrorHandler()
    /**
     * BODY level records request and response lines, headers and bodies.
     */
    private fun Scope.provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

    /**
     * OkHttp runs interceptors in the order they are added, so Chucker sees each request before
     * the three header interceptors add their headers. The call timeout bounds the whole call,
     * including any retries.
     */
    private fun Scope.provideApolloClient(): ApolloClient {
        val configuration = get<MarketSpecConfig>()
        val okHttpClient =
            OkHttpClient.Builder()
                .cookieJar(get<CookieJar>())
                .addInterceptor(ChuckerInterceptor(androidContext()))
                .addInterceptor(get<DpzTaleHeaderInterceptor>())
                .addInterceptor(get<DpzLanguageHeaderInterceptor>())
                .addInterceptor(get<XDpzHeaderInterceptor>())
                .callTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .sslSocketFactory(get<SSLSocketFactory>(), get<X509TrustManager>())
                .build()

        // Get all the FieldStrippingRules from DI
        val fieldStrippingRules = (getAll<FieldStrippingRule>()).toSet()

        // The set keeps one copy of rules that compare equal. The two HTTP interceptors act on the
        // encoded HTTP request, while the GraphQL and A/B test interceptors act on the operation
        // itself.
        return ApolloClient.Builder()
            .serverUrl(configuration.apiGraphqlUrl)
            .addHttpInterceptor(FieldStrippingInterceptor(fieldStrippingRules))
            .addHttpInterceptor(ApolloClientAwarenessInterceptor(configuration.appName, configuration.appVersion))
            .addInterceptor(GraphqlApolloInterceptor(configuration.apiGraphqlUrl))
            .addInterceptor(get<ABTestInterceptor>())
            .httpEngine(DefaultHttpEngine(TimeUnit.SECONDS.toMillis(TIMEOUT_IN_SECONDS)))
            .okHttpClient(okHttpClient)
            .httpCache(fileDir, HTTP_CACHE_MEMORY)
            .httpExpireTimeout(HTTP_CACHE_TIME)
            .build()
    }

    /**
     * Reuses the ApolloClient singleton, so every caller of this provider shares one cache and one
     * cookie jar.
     */
    private fun Scope.provideNetworkProvider(): NetworkProvider =
        ApolloNetworkProvider(
            apolloClient = get(),
            errorHandler = get(),
        )
}
