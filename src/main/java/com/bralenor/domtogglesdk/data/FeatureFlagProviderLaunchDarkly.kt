/*
 * Answers feature flag and JSON config queries from a LaunchDarkly client, and returns each
 * config's fallbackValue when the client is null, no value comes back, or a call throws. getConfig
 * turns the flag's JSON variation into a string and parses it with a Moshi adapter for
 * config.type, while isFeatureEnabled reads a boolean variation directly. Registration and removal
 * share the listeners map, which keeps each wrapper listener so unRegisterAllFlagListener can hand
 * the same instances back to the client.
 */
package com.bralenor.domtogglesdk.data

import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import com.bralenor.domtogglesdk.domain.provider.MoshiAdapterProvider
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LDClient
import timber.log.Timber

private const val TAG = "FeatureFlagProviderLaunchDarkly"

class FeatureFlagProviderLaunchDarkly(
        launchDarklyClientProvider: LaunchDarklyClientProvider,
        moshiAdapterProvider: MoshiAdapterProvider,
) : FeatureFlagProvider {

    /**
     * getClient runs only on first access, and lazy caches the result even when it is null, so a
     * missing client stays missing for this instance.
     */
    private val launchDarkly: LDClient? by lazy { launchDarklyClientProvider.getClient() }
    private val moshi = moshiAdapterProvider.getMoshi()
    /**
     * Holds every listener registered per flag name, so all of them can be removed later.
     */
    private val listeners = mutableMapOf<String, MutableList<FeatureFlagChangeListener>>()

    override suspend fun <T> getConfig(config: FeatureConfig<T>): T {
        val className = config.type
        return try {
            // Any null along the chain falls through to fallbackValue; for example, a JSON string
            // of null makes the Moshi adapter return null, which also yields the fallback.
            launchDarkly?.jsonValueVariation(config.featureConfigEnum.key, null)?.toJsonString()
                    ?.also { value ->
                        Timber.tag(TAG).d("Launch Darkly getConfig -> $value")
                    }
                    ?.let {
                        moshi.adapter(className).fromJson(it)
                    }
                    ?: config.fallbackValue
        } catch (e: Throwable) {
            // Malformed JSON or a type the adapter cannot build lands here, so callers get
            // fallbackValue rather than an exception.
            Timber.tag(TAG).d("Launch Darkly getConfig error -> ${e.message}")
            config.fallbackValue
        }
    }

    override suspend fun isFeatureEnabled(feature: FeatureConfig<Boolean>): Boolean {
        return try {
            val enum = feature.featureConfigEnum
            val value =
                    if (launchDarkly != null) {
                        // fallbackValue is also the client's default, so an unknown flag reports
                        // the same value as a missing client.
                        val value: Boolean = launchDarkly!!.boolVariation(enum.key, feature.fallbackValue)
                        Timber.tag(TAG).d("Feature flag $enum is : $value")
                        value
                    } else {
                        Timber.tag(TAG).d("Feature flag $enum is null, fallbackValue ${feature.fallbackValue}")
                        feature.fallbackValue
                    }
            value
        } catch (e: Throwable) {
            Timber.tag(TAG).d("Launch Darkly error -> ${e.message}")
            feature.fallbackValue
        }
    }

    override fun registerFlagOnChangeListener(
            featureFlag: String,
            onChangeHappen: (Boolean) -> Unit,
    ) {
        // The wrapper rereads the flag on each change and reports false, not the config's
        // fallback, if the client is absent.
        val entry = FeatureFlagChangeListener {
            onChangeHappen.invoke(launchDarkly?.boolVariation(featureFlag, false) ?: false)
        }

        // immediately invoke the current value
        onChangeHappen.invoke(launchDarkly?.boolVariation(featureFlag, false) ?: false)

        // Register the new feature flag listener for this
        listeners.getOrPut(featureFlag) { mutableListOf() }.add(entry)
        Timber.tag(TAG).d("Registering listener for feature flag: $featureFlag")
        launchDarkly?.apply {
            // Add the listener to the client's per-flag listener set; earlier listeners for the
            // flag stay registered.
            registerFeatureFlagListener(featureFlag, entry)
        }
    }

    /**
     * Removes every listener kept in listeners for this flag. A flag with no kept entry is a
     * no-op, and failures are swallowed.
     */
    override fun unRegisterAllFlagListener(featureFlag: String) {
        runCatching {
            Timber.tag(TAG).d("Unregistering listener for feature flag: $featureFlag")
            listeners[featureFlag]?.let { entries ->
                launchDarkly?.let { client ->
                    entries.forEach { client.unregisterFeatureFlagListener(featureFlag, it) }
                }
                // The entry is dropped even when the client is null, so a second call for the same
                // flag does nothing.
                listeners.remove(featureFlag)
            }
        }
    }
}
