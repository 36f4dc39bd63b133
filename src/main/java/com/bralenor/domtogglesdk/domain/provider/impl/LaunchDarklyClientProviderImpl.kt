/*
 * Creates one LaunchDarkly client on demand and caches it. The first call to either getter builds
 * an LDConfig from the market's mobile key and this app's package details. It then builds a user
 * context keyed by the stored identifier, with market, language, platform, OS and app version
 * attributes, and starts the client. Later calls return the cached instance. getClient waits zero
 * seconds for startup, while getClientWithBlocking waits up to five. If initialization throws,
 * null is returned and the next call tries again.
 */
package com.bralenor.domtogglesdk.domain.provider.impl

import android.app.Application
import android.os.Build
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import com.bralenor.domtogglesdk.infrastructure.LaunchDarklyProperties
import com.bralenor.domtogglesdk.util.AppVersion
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import kotlinx.coroutines.runBlocking
import java.util.Locale

class LaunchDarklyClientProviderImpl(
    private val application: Application,
    private val storageProvider: DOMStorageProvider,
    private val marketThirdPartyConfig: MarketThirdPartyConfig,
    private val marketConfigRepository: MarketConfigRepository,
) : LaunchDarklyClientProvider {

    /**
     * Cached client; it stays null until an init succeeds, so each call made while it is null
     * rebuilds the config and context and retries.
     */
    private var client: LDClient? = null

    /**
     * Initializes the LaunchDarkly client synchronously.
     *
     * @param startWaitSeconds how long [LDClient.init] may wait for the client to start.
     */
    private fun initClient(startWaitSeconds: Int): LDClient? {
        val context = application.applicationContext
        // This app's package info, read with no flags; it feeds the application info block set on
        // the builder.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val packageManager = context.packageManager
        val appVersion = AppVersion.getAppVersionName(context)

        // Automatic environment attributes are enabled, which lets the SDK add its own device and
        // app attributes alongside the application info below.
        val builder = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled).apply {
            val environmentKey = marketThirdPartyConfig.launchDarklyMobileKey()

            mobileKey(environmentKey)
            setApplicationInfo(packageInfo, packageManager, appVersion)
        }.build()

        val androidVersion = Build.VERSION.RELEASE
        // Uses the JVM default locale's language code, not the repository locale used for the
        // language header.
        val language = Locale.getDefault().language

        // Blocks the calling thread until the identifier is read or created; it serves as both the
        // context key and the X_DPZ_D attribute.
        val xDpzD: String = runBlocking { storageProvider.getOrCreateXDpzD() }

        // Built with the default kind, then switched to the "user" kind; the store ID attribute is
        // always sent as an empty string.
        val ldContext = LDContext.builder(ContextKind.DEFAULT, xDpzD).apply {
            kind(ContextKind.of(USER))
            set(LaunchDarklyProperties.MARKET.value, marketConfigRepository.market)
            set(LaunchDarklyProperties.LANGUAGE.value, language)
            set(LaunchDarklyProperties.STORE_ID.value, "")
            set(LaunchDarklyProperties.PLATFORM.value, PLATFORM)
            set(LaunchDarklyProperties.OS_VERSION.value, androidVersion)
            set(LaunchDarklyProperties.X_DPZ_D.value, xDpzD)
            set(LaunchDarklyProperties.APP_VERSION.value, appVersion)
        }.build()

        // Any exception from init becomes null, which the caller receives and which leaves the
        // cache empty for a later retry.
        client = runCatching {
            LDClient.init(
                application,
                builder,
                ldContext,
                startWaitSeconds
            )
        }.getOrNull()

        return client
    }

    /**
     * With a wait of 0, init returns without waiting for flags to load, so evaluations made right
     * away may see default values.
     */
    override fun getClient(): LDClient? {
        return client ?: initClient(START_WAIT_SECONDS)
    }

    /**
     * Waits up to START_MAX_WAIT_SECONDS (5) for startup, on the caller's thread, since initClient
     * is not moved to another dispatcher.
     */
    override suspend fun getClientWithBlocking(): LDClient? =
        client ?: initClient(START_MAX_WAIT_SECONDS)
}
