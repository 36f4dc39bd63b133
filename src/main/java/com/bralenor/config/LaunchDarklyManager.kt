/*
 * Holds one process-wide LaunchDarkly client for feature flags and A/B tests. initialize builds a
 * config with a primary mobile key and a secondary abtest environment. It then identifies the
 * device by its ANDROID_ID, with platform, app version and OS version attributes, and stores the
 * client and device id that every other method reads. The flag getters and identify methods check
 * isClientInitialized first and fall back to false, -1, null or no action until initialize has
 * run, so initialize must come first. identifyABTestSegmentInBG blocks on identify and then reads
 * a JSON flag from the secondary environment.
 */
package com.bralenor.config

import android.app.Application
import android.os.Build
import android.provider.Settings
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.android.sdk.common.AmazonUtil
import com.bralenor.utils.BuildConfigUtil
import com.launchdarkly.android.LDClient
import com.launchdarkly.android.LDConfig
import com.launchdarkly.android.LDUser
import d.d.d.y
import java.util.concurrent.TimeUnit

class LaunchDarklyManager private constructor() {

    /**
     * Null until initialize runs; every read path checks it through isClientInitialized before
     * using it with !!.
     */
    private var client: LDClient? = null
    /**
     * ANDROID_ID captured in initialize and reused as the user key by both later identify calls.
     */
    private var deviceId: String? = null

    companion object {

        private const val AB_TEST = "abTest"
        private const val VERSION = "version"
        private const val OS_VERSION = "osVersion"
        private const val PLATFORM = "platform"
        private const val ANDRIOD = "Android"
        private const val AMAZON = "Amazon"
        private const val ANONYMOUS = "anonymous"

        /**
         * Name under which the A/B test mobile key is registered as a secondary environment, and
         * by which that environment's client is fetched again.
         */
        private const val AB_TEST_KEY_ENV = "abtest"

        //LD Timeout for client initialization and identify calls
        private const val FUTURE_TIMEOUT_IN_SEC = 15

        @Volatile private var sInstance: LaunchDarklyManager? = null

        fun getInstance(): LaunchDarklyManager {
            return sInstance
                    ?: synchronized(this) {
                        sInstance
                                ?: LaunchDarklyManager()
                                        .also { sInstance = it }
                    }
        }

    }

    private fun getEnvironmentKey(): String {
        return Environment.PROD.key
    }

    private fun getABTestEnvironmentKey(): String {
        return ABTestEnvironment.PROD.key
    }

    /**
     * Besides answering, logs a NullPointerException to Crashlytics on every call made before
     * initialize, so early flag reads show up in crash reports.
     */
    private fun isClientInitialized(): Boolean {
        if (client == null) {
            CrashlyticsUtil.logException(NullPointerException("LaunchDarkly is Not Initialized"))
            return false
        }
        return true
    }

    fun initialize(app: Application) {
        val config: LDConfig
        val ldConfigBuilder = LDConfig.Builder()
        val abTestEnvironmentKey = getABTestEnvironmentKey()
        val secondaryMobileKeys = HashMap<String, String>()
        // Registering the A/B key under AB_TEST_KEY_ENV is what lets getForMobileKey find that
        // environment later.
        secondaryMobileKeys[AB_TEST_KEY_ENV] = abTestEnvironmentKey
        config = ldConfigBuilder
                .setMobileKey(getEnvironmentKey())
                .setSecondaryMobileKeys(secondaryMobileKeys)
                .build()

        deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val user = LDUser.Builder(deviceId)
                .custom(
                        PLATFORM,
                        if (AmazonUtil.isAmazonDevice()) AMAZON else ANDRIOD)
                .custom(VERSION, BuildConfigUtil.getVersionName())
                .custom(OS_VERSION, Build.VERSION.RELEASE).build()
        // Passes FUTURE_TIMEOUT_IN_SEC as the wait for initialization; from here on every accessor
        // shares this client.
        client = LDClient.init(app, config, user, FUTURE_TIMEOUT_IN_SEC)
    }


    /**
     * Boolean flag get a value Synchronous
     *
     * @param key
     * @return Returns true if Feature flag is enabled else false
     */
    fun isFeatureEnabled(key: ConfigKey) = if (!isClientInitialized()) {
        // The false default also comes back when the flag is missing or is not a boolean.
        false
    } else client!!.boolVariation(key.name, false)


    /**
     * get  IntVariation, -1 when the client is not initialized
     * */
    fun getIntValue(key: ConfigKey) = if (isClientInitialized()) {
        client!!.intVariation(key.name, -1)
    } else -1


    /**
     * get  StringVariation, null when the client is not initialized
     * */
    fun getStringValue(key: ConfigKey) = if (isClientInitialized()) {
        client!!.stringVariation(key.name, null)
    } else null

    /**
     * Identifies the user with the AB test key, blocking until done,
     *  Returns AbTest->myCustomText String here
     * */
    fun identifyABTestSegmentInBG(key: ConfigKey): String? {
        if (!isClientInitialized()) {
            return null
        }
        // This user carries only the abTest attribute set to key.name, not the platform, version
        // and OS attributes sent in initialize.
        val user = LDUser.Builder(deviceId!!).custom(AB_TEST, key.name).build()
        // Blocks the calling thread until identify completes or FUTURE_TIMEOUT_IN_SEC passes;
        // Future.get throws on timeout, interruption or failure, and nothing in this method
        // catches it.
        client!!.identify(user).get(FUTURE_TIMEOUT_IN_SEC.toLong(), TimeUnit.SECONDS)
        // Reads from the secondary abtest environment's client rather than from client.
        val jsonVariation = LDClient.getForMobileKey(AB_TEST_KEY_ENV)
                .jsonVariation(key.name, null)
        // Text is returned only when the value is a y and e("myCustomText") is true; any other
        // value gives null.
        if (jsonVariation != null && jsonVariation is y && jsonVariation.e("myCustomText")) {
            return jsonVariation.a("myCustomText").i()
        }
        return null
    }

    fun updateUserLoggedInStatus(isLoggedIn: Boolean) {
        if (!isClientInitialized()) {
            return
        }
        // Rebuilds the same attributes as initialize so re-identifying keeps them, and adds
        // anonymous as the inverse of isLoggedIn, so a logged-in user is sent with anonymous
        // false.
        val user = LDUser.Builder(deviceId!!)
                .custom(
                        PLATFORM,
                        if (AmazonUtil.isAmazonDevice()) AMAZON else ANDRIOD)
                .custom(VERSION, BuildConfigUtil.getVersionName())
                .custom(OS_VERSION, Build.VERSION.RELEASE)
                .custom(ANONYMOUS, !isLoggedIn)
                .build()
        // Unlike identifyABTestSegmentInBG, the returned future is not awaited, so this call
        // returns at once.
        client!!.identify(user)
    }

    /**
     * Primary-environment mobile keys; getEnvironmentKey selects PROD.
     */
    private enum class Environment(internal var key: String) {
        PROD("YOUR_LAUNCHDARKLY_MOBILE_KEY_PROD"),
        QA1("YOUR_LAUNCHDARKLY_MOBILE_KEY_QA1"),
        QA2("YOUR_LAUNCHDARKLY_MOBILE_KEY_QA2"),
        QA3("YOUR_LAUNCHDARKLY_MOBILE_KEY_QA3"),
        QA4("YOUR_LAUNCHDARKLY_MOBILE_KEY_QA4"),
        DEV("YOUR_LAUNCHDARKLY_MOBILE_KEY_DEV"),
        PRE_PROD("YOUR_LAUNCHDARKLY_MOBILE_KEY_PRE_PROD")
    }

    /**
     * Secondary abtest-environment keys; getABTestEnvironmentKey selects PROD.
     */
    private enum class ABTestEnvironment(internal var key: String) {
        PROD("YOUR_LAUNCHDARKLY_AB_TEST_MOBILE_KEY_PROD"),
        QA1("YOUR_LAUNCHDARKLY_AB_TEST_MOBILE_KEY_QA1"),
        QA2("YOUR_LAUNCHDARKLY_AB_TEST_MOBILE_KEY_QA2"),
        PRE_PROD("YOUR_LAUNCHDARKLY_AB_TEST_MOBILE_KEY_PRE_PROD")
    }


}
