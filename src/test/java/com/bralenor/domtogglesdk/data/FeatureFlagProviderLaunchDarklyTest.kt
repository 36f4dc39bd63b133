/*
 * Tests that the LaunchDarkly-backed flag provider feeds the force-update and header providers.
 * Both answer their fallbacks, false and an empty map, before the client holds values. They
 * reflect values once those are set on the client. They fall back again when there is no client at
 * all. A helper wraps the given client, possibly null, in a client provider and pairs it with a
 * Moshi adapter provider.
 */
package com.bralenor.domtogglesdk.data

import android.app.Application
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import com.bralenor.domtogglesdk.domain.provider.impl.DpzTaleHeaderProviderImpl
import com.bralenor.domtogglesdk.domain.provider.impl.ForceUpdateFeatureProviderImpl
import com.bralenor.domtogglesdk.domain.provider.impl.MoshiAdapterProviderImpl
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagProviderLaunchDarklyTest {

    /**
     * Both the plain and the blocking getter return the same client, so flags read the same value
     * whichever getter the provider uses.
     */
    private fun flags(client: LDClient?) = FeatureFlagProviderLaunchDarkly(
        object : LaunchDarklyClientProvider {
            override fun getClient() = client
            override suspend fun getClientWithBlocking() = client
        },
        MoshiAdapterProviderImpl(),
    )

    @Test
    fun flagValueIsTheFallbackUntilTheFlagHoldsAValue() = runBlocking {
        // Disabling auto environment attributes keeps the context to the single device-1 key, with
        // no attributes added by the SDK.
        val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Disabled).mobileKey("mob-key").build()
        // A start wait of 0 makes init return at once instead of waiting for flags to arrive, so
        // the first assertions see only fallbacks.
        val client = LDClient.init(RuntimeEnvironment.getApplication(), config, LDContext.create("device-1"), 0)
        val flags = flags(client)

        assertFalse(ForceUpdateFeatureProviderImpl(flags).isForceUpdateFeatureEnabled())
        assertEquals(emptyMap<String, String>(), DpzTaleHeaderProviderImpl(flags).getDpzTaleHeader())

        // Keys come from FeatureConfigEnum. The header flag holds a JSON object whose single entry
        // becomes the one-entry map expected below.
        client.setFlagValue(FeatureConfigEnum.FORCE_UPDATE.key, LDValue.of(true))
        client.setFlagValue(FeatureConfigEnum.X_DPZ_TALE.key, LDValue.buildObject().put("X-DPZ-Tale", "t1").build())

        assertTrue(ForceUpdateFeatureProviderImpl(flags).isForceUpdateFeatureEnabled())
        assertEquals(mapOf("X-DPZ-Tale" to "t1"), DpzTaleHeaderProviderImpl(flags).getDpzTaleHeader())
        // Without a client every flag answers its fallback.
        assertFalse(ForceUpdateFeatureProviderImpl(flags(null)).isForceUpdateFeatureEnabled())
    }
}
