/*
 * Lazily creates a LaunchDarkly client and keeps it in one field. Both getters return the stored
 * client if there is one; otherwise initClient runs. It chooses a mobile key, builds the config
 * from package info, builds a user context and starts the client. getClient waits
 * START_WAIT_SECONDS for start-up, while getClientWithBlocking waits START_MAX_WAIT_SECONDS. A
 * failed start leaves the field null, so the next call tries again.
 */
package com.bralenor.domtogglesdk.infrastructure

import android.app.Application
import android.os.Build
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import com.bralenor.domtogglesdk.AppEnvironment
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import kotlinx.coroutines.runBlocking
import java.util.Locale

class LaunchDarklyClientProviderImpl(
    private val application: Application,
    private val testKey: String,
    private val productionKey: String,
    private val contextKey: String,
    private val storageProvider: DOMStorageProvider
) : LaunchDarklyClientProvider {

    private var client: LDClient? = null

    override fun getClient(): LDClient? =
        client ?: initClient(START_WAIT_SECONDS)

    override suspend fun getClientWithBlocking(): LDClient? =
        client ?: initClient(START_MAX_WAIT_SECONDS)

    private fun initClient(startWaitSeconds: Int): LDClient? {
        // Both production branches pick productionKey, so the result depends only on
        // isProduction(). For example, a release build outside production gets testKey.
        val sdkKey = when {
            AppEnvironment.isRelease && AppEnvironment.isProduction() -> productionKey
            AppEnvironment.isRelease.not() && AppEnvironment.isProduction() -> productionKey
            else -> testKey
        }
        val ldApplication = application
        val packageManager = application.applicationContext.packageManager
        val packageInfo = packageManager.getPackageInfo(
            ldApplication.applicationContext.packageName,
            0
        )
        val configBuilder = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
        // Sets the primary mobile key, which must not also be a secondary key
        configBuilder.mobileKey(sdkKey)
        val ldConfigBuilder = configBuilder.setApplicationInfo(
            packageInfo,
            packageManager
        ).build()
        val androidSdkVersion: String = Build.VERSION.RELEASE
        // runBlocking holds the calling thread until getOrCreateXDpzD returns, even when the
        // caller is the suspend getter.
        val xDpzD: String = runBlocking {
            storageProvider.getOrCreateXDpzD()
        }
        val dOMApiProfile = Locale.getDefault().language
        val appVersion = packageInfo.versionName

        // The builder starts with the DEFAULT kind, and kind() then replaces it with "user".
        // STORE_ID is always sent as an empty string.
        val ldContext = LDContext.builder(ContextKind.DEFAULT, contextKey).apply {
            kind(ContextKind.of("user"))
            set(LaunchDarklyProperties.MARKET.value, MARKET)
            set(LaunchDarklyProperties.LANGUAGE.value, dOMApiProfile)
            set(LaunchDarklyProperties.STORE_ID.value, "")
            set(LaunchDarklyProperties.PLATFORM.value, PLATFORM)
            set(LaunchDarklyProperties.OS_VERSION.value, androidSdkVersion)
            set(LaunchDarklyProperties.X_DPZ_D.value, xDpzD)
            set(LaunchDarklyProperties.APP_VERSION.value, appVersion)
        }.build()

        // runCatching turns any exception from init into null, so callers get null instead of a
        // thrown error.
        val result = runCatching {
            LDClient.init(
                ldApplication,
                ldConfigBuilder,
                ldContext,
                startWaitSeconds
            )
        }
        client = result.getOrNull()
        return client
    }
}
