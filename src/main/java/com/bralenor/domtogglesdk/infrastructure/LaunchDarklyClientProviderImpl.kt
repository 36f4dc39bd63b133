package com.bralenor.domtogglesdk.infrastructure

import android.app.Application
import android.os.Build
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import com.bralenor.domtogglesdk.AppEnvironment
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.f0
import com.launchdarkly.sdk.android.g0
import com.launchdarkly.sdk.android.h0
import com.launchdarkly.sdk.c
import kotlinx.coroutines.runBlocking
import java.util.Locale

class LaunchDarklyClientProviderImpl(
    private val application: Application,
    private val testKey: String,
    private val productionKey: String,
    private val contextKey: String,
    private val storageProvider: DOMStorageProvider
) : LaunchDarklyClientProvider {

    /**
     * Cached after the first successful start; a failed start leaves it null, so the next call
     * tries again.
     */
    private var client: f0? = null

    /**
     * Non-suspending path starts with a zero-second wait, returning without waiting for flags to
     * arrive.
     */
    override fun getClient(): f0? =
        client ?: initClient(START_WAIT_SECONDS)

    /**
     * Waits up to five seconds for the first flag values when no client is cached yet.
     */
    override suspend fun getClientWithBlocking(): f0? =
        client ?: initClient(START_MAX_WAIT_SECONDS)

    private fun initClient(startWaitSeconds: Int): f0? {
        // Any production environment uses the production key, whether or not the build is a
        // release; everything else uses the test key.
        val sdkKey = when {
            AppEnvironment.isRelease() && AppEnvironment.isProduction() -> productionKey
            AppEnvironment.isRelease().not() && AppEnvironment.isProduction() -> productionKey
            else -> testKey
        }
        val ldApplication = application
        val packageManager = application.applicationContext.packageManager
        val packageInfo = packageManager.getPackageInfo(
            ldApplication.applicationContext.packageName,
            0
        )
        val configBuilder = h0(g0.Enabled)
        // Sets the primary mobile key, which must not also be a secondary key
        val secondaryKeys = configBuilder.b
        // Rejects the key before assigning it, because the primary key must never also appear
        // among the secondary keys.
        if (secondaryKeys != null && secondaryKeys.containsValue(sdkKey)) {
            throw IllegalArgumentException("The primary environment key cannot be in the secondary mobile keys.")
        }
        configBuilder.a = sdkKey
        val ldConfigBuilder = configBuilder.setApplicationInfo(
            packageInfo,
            packageManager
        ).a()
        val androidSdkVersion: String = Build.VERSION.RELEASE
        // Blocks the calling thread until the stored value is read or created, so it can be added
        // to the context.
        val xDpzD: String = runBlocking {
            storageProvider.getOrCreateXDpzD()
        }
        val dOMApiProfile = Locale.getDefault().language
        val appVersion = packageInfo.versionName

        val ldContext = LDContext.a(c.e, contextKey).apply {
            a = c.a("user")
            e(LaunchDarklyProperties.MARKET.getValue(), MARKET)
            e(LaunchDarklyProperties.LANGUAGE.getValue(), dOMApiProfile)
            // Store id is always sent empty at start-up.
            e(LaunchDarklyProperties.STORE_ID.getValue(), "")
            e(LaunchDarklyProperties.PLATFORM.getValue(), PLATFORM)
            e(LaunchDarklyProperties.OS_VERSION.getValue(), androidSdkVersion)
            e(LaunchDarklyProperties.X_DPZ_D.getValue(), xDpzD)
            e(LaunchDarklyProperties.APP_VERSION.getValue(), appVersion)
        }.a()

        // Any exception while starting the client is swallowed and yields null instead of crashing
        // the caller.
        val result = runCatching {
            f0.J(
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
