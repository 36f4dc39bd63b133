package com.bralenor.config

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.digitalwallet.data.analytics.StringDataDivisor
import com.bralenor.ecommerce.order.json.deserializer.StringOrArrayDeserializer
import com.bralenor.ecommerce.order.models.coupon.StringOrArray
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.payment.Payment
import com.bralenor.factory.Factory
import com.bralenor.utils.BuildConfigUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.integrations.ApplicationInfoBuilder
import com.launchdarkly.sdk.json.LDGson
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * This class manages the configuration for the Launch Darkly feature flags.
 * Each feature flag is defined in the LD dashboard.
 * AB tests are identified by the values of [com.bralenor.config.ConfigABTestKey].
 */
class LaunchDarklyRemoteConfiguration : RemoteConfiguration {

  companion object {
    private const val TAG = "LD-init-load"
    private const val DIGITAL_WALLET_GROUP = "digitalWalletGroup"
    private const val AB_TEST = "abTest"
    private const val AB_TEST_EXPERIENCE = "abTestExperience"
    private const val SERVICE_METHOD = "serviceMethod"
    private const val STORE_ID = "storeId"
    private const val CUSTOMER_ID = "customerId"
    private const val LANGUAGE = "language"
    private const val MARKET = "market"
    private const val STORE_REGION = "storeRegion"
    private const val STORE_POSTAL_CODE = "storePostalCode"
    private const val STORE_NGSS = "IsNGSS"
    private const val SOURCE_ORG_URI = "sourceOrganizationUri"
    private const val OS_VERSION = "osVersion"
    private const val PAYMENT_TYPE = "paymentType"
    private const val VERSION = "version"
    private const val ANDRIOD = "Android"
    private const val MARKET_US = "UNITED_STATES"
    private const val PLATFORM = "platform"
    private const val ANONYMOUS = "anonymous"
    private const val CLIENT_TIME = "clientTime"
    private const val DEFAULT_CONTENT = "Default Value"
    private const val PLAT = "PLAT"

    // Max time allowed for api to finish
    private const val API_TIMEOUT_IN_SEC = 5L

    // Running ECOMMERCE TESTS
    private const val ECOM_112519_CTRL = "ECOM-112519-Ctrl"
    private const val ECOM_112519_EXP_B = "ECOM-112519-ExpB"
    private const val ECOM_123456_CTRL = "ECOM-123456-Ctrl"
    private const val ECOM_123456_EXP_B = "ECOM-123456-ExpB"
    private const val ORN_CTRL = "ORN-12345-Ctrl"
    private const val AB_TEST_KEY_ENV = "abtest"

    // Control setup
    private const val DEFAULT_AB_TEST_CONTROL_SET_UP_VALUE = "{}"
  }

  private var client: LDClient? = null
  private var ldContext: LDContext? = null
  private var runningTests: String? = null
  private var runningTargetedOfferTests: String? = null


  override fun isInitialized(): Boolean = client != null

  // region Feature Flag

  override fun isFeatureEnabled(key: ConfigKey): Boolean {
    return client?.boolVariation(key.value, false) ?: false
  }

  override fun isFeatureEnabled(key: ConfigKey, defaultVal: Boolean): Boolean {
    return client?.boolVariation(key.value, defaultVal) ?: defaultVal
  }

  // endregion

  // region String Value

  override fun getStringValue(key: ConfigKey): String? {
    return client?.stringVariation(key.value, null)
  }

  // endregion

  // region Integer Value

  override fun getIntValue(key: ConfigKey): Int {
    // -1 is the value returned both when the client is missing and when the flag is missing.
    return client?.intVariation(key.value, -1) ?: -1
  }

  // endregion

  // region Double Value

  override fun getDoubleValue(key: ConfigKey): Double {
    // -1.0 marks the value as unavailable, both before init and for a missing flag.
    return client?.doubleVariation(key.value, -1.0) ?: -1.0
  }

  // endregion

  // region Json

  override fun <T> getJsonValue(key: ConfigKey, c: Class<T>): T? {
    // Checks allFlags first so that a flag which doesn't exist returns null instead of being
    // parsed from the fallback.
    if (client?.allFlags()?.containsKey(key.value) == true) {
      val jsonData: LDValue? = client?.jsonValueVariation(key.value, LDValue.ofNull())
      if (isValidLDJson(jsonData)) {
        val gson = Gson()
        return gson.fromJson(jsonData!!.toJsonString(), c)
      }
    }
    return null
  }

  override fun initialize(app: Application) {
    // Setting for secondary environments
    val secondaryEnvs: MutableMap<String, String> = HashMap()
    // The "abtest" alias is how fetchToken later reaches this environment through
    // LDClient.getForMobileKey.
    secondaryEnvs[AB_TEST_KEY_ENV] = getABTestEnvironmentKey()

    // Creating client config builder with automatic environment attributes enabled
    val appInfo = ApplicationInfoBuilder()
    appInfo.applicationId("android.shop.example")
    appInfo.applicationVersion(BuildConfigUtil.getVersionName())

    val mobileKey = getEnvironmentKey()

    val config: LDConfig =
      LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
        .applicationInfo(appInfo)
        .mobileKey(mobileKey)
        .secondaryMobileKeys(secondaryEnvs)
        .build()

    val androidId =
      Factory.appManager.androidId

    // The Android ID keys the context, so flag targeting stays stable per device across launches.
    val contextBuilder = LDContext.builder(ContextKind.DEFAULT, androidId)

    contextBuilder.set("platform", "Android")
    contextBuilder.set("version", BuildConfigUtil.getVersionName())
    contextBuilder.set(OS_VERSION, Build.VERSION.SDK_INT)
    contextBuilder.set("market", MARKET_US)
    contextBuilder.set("sourceOrganizationUri", "android.shop.example")
    contextBuilder.set("language", LocalizationUtil.getPhoneLang())
    contextBuilder.set("clientTime", LDValue.of(System.currentTimeMillis()))
    ldContext = contextBuilder.build()

    // Creating LDClient with Env Key, App Config, and LDContext object
    client = LDClient.init(app, config, ldContext, 0)
    client?.registerStatusListener(LaunchDarklyConnectionListener())
  }

  override fun addUserToLocatorExp(source: String?) {
    if (source != null) {
      if (source.equals(PLAT, ignoreCase = true)) {
        if (runningTests?.contains(ECOM_123456_EXP_B, ignoreCase = true) != true) {
          runningTests = with(StringDataDivisor) { runningTests.applyData(ECOM_123456_EXP_B, ";") }
        }
      } else {
        if (runningTests?.contains(ECOM_123456_CTRL, ignoreCase = true) != true) {
          runningTests = with(StringDataDivisor) { runningTests.applyData(ECOM_123456_CTRL, ";") }
        }
      }
    }
  }

  override fun updatePaymentType(payment: Payment) {
    // update Launch darkly context for application's payment type.
    val c = LDContext.builderFromContext(ldContext)
    c.set(PAYMENT_TYPE, payment.typeOfPayment.name)
    ldContext = c.build()
    // send update to Launch Darkly
    val fut = client!!.identify(ldContext)
    try {
      // wait for up to five seconds
      fut.get(API_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
    } catch (e: TimeoutException) {
      LogUtil.e(TAG, "LD updatePaymentType failure", e)
      CrashlyticsUtil.logException(e)
    }
  }

  override fun addUserAppWithAppExp() {
    runningTests = with(StringDataDivisor) { runningTests.applyData(ORN_CTRL, ";") }
  }

  override fun addUserMMTileExp() {
    // The MM home banner flag decides which of the two experience names is recorded.
    if (isFeatureEnabled(ConfigKey.MM_HOME_SCREEN_BANNER)) {
      runningTests = with(StringDataDivisor) { runningTests.applyData(ECOM_112519_EXP_B, ";") }
    } else {
      runningTests = with(StringDataDivisor) { runningTests.applyData(ECOM_112519_CTRL, ";") }
    }
  }

  override fun StringDataDivisor.removeDigitalWalletExperienceFromAnalyticsEvents(prefix: String) {
    // A null list stays null. Entries matching prefix are removed using the ";" separator.
    runningTests = runningTests?.let { it.removeDataWith(prefix, ";") }
  }

  override fun StringDataDivisor.removeDigitalWalletFlagFromAnalyticsEvents(prefix: String) {
    runningTargetedOfferTests = runningTargetedOfferTests?.let { it.removeDataWith(prefix, ";") }
  }

  override fun StringDataDivisor.updateDigitalWalletGroupToAnalyticsEvents(group: String) {
    runningTargetedOfferTests = runningTargetedOfferTests.applyData(group, ";")
  }

  // endregion

  // region TokenTest group

  override fun fetchTargetLocation(key: ConfigABTestKey, session: MobileAppSession) {
    fetchTargetLocation(arrayListOf(key), session)
  }

  override fun fetchTargetLocation(keyList: List<ConfigABTestKey>, session: MobileAppSession) {
    // spanish user should be getting default variant for every active AB test
    if (LocalizationUtil.isSpanishLocale() && !keyList.contains(ConfigABTestKey.YOU_TIP_WE_TIP)) return
    if (isCoinFlipNeededForTheGivenTests(keyList, session)) {
      fetchToken(session, keyList)
    }
  }

  override fun updateStoreAndFetchTargetLocation(keyList: List<ConfigABTestKey>, session: MobileAppSession, storeId: String, storePostalCode: String?, storeRegion: String?, isNgss: Boolean?, pageName: String, serviceMethod: ServiceMethod?) {
    // In a Spanish locale only the store attributes are pushed. No test tokens are fetched.
    if (LocalizationUtil.isSpanishLocale()) {
      updateStoreIdAndServiceMethod(storeId, storePostalCode, storeRegion, isNgss, serviceMethod)
      return
    }
    ldContext = updateLDContextWithStoreInfo(storeId, storePostalCode, storeRegion, isNgss, serviceMethod)
    fetchTargetLocation(keyList, session)
  }

  override fun updateStoreIdAndServiceMethod(storeId: String, storePostalCode: String?, storeRegion: String?, isNgss: Boolean?, serviceMethod: ServiceMethod?) {
    ldContext = updateLDContextWithStoreInfo(storeId, storePostalCode, storeRegion, isNgss, serviceMethod)
    // send updated user to Launch Darkly
    val fut = client!!.identify(ldContext)
    try {
      // wait for up to five seconds
      fut.get(API_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
    } catch (e: TimeoutException) {
      LogUtil.e(TAG, "LD updateStoreId failure", e)
      CrashlyticsUtil.logException(e)
    }
  }

  override fun updateUserLoggedInStatus(customerId: String?) {
    val c = LDContext.builderFromContext(ldContext)
    // anonymous is true exactly when customerId is null. Logging out does not remove a previously
    // set customerId.
    c.set(ANONYMOUS, LDValue.of(customerId == null))
    c.set(CLIENT_TIME, LDValue.of(System.currentTimeMillis()))
    if (customerId != null) c.set(CUSTOMER_ID, customerId)

    ldContext = c.build()

    // send user update to Launch Darkly
    val fut = client!!.identify(ldContext)
    try {
      // wait for up to five seconds
      fut.get(API_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
    } catch (e: TimeoutException) {
      LogUtil.e(TAG, "LD updateUserLoggedInStatus failure", e)
      CrashlyticsUtil.logException(e)
    }
  }

  override fun updateWalletGroupId(group: String) {
    val c = LDContext.builderFromContext(ldContext)
    c.set(DIGITAL_WALLET_GROUP, group)
    c.set(CLIENT_TIME, LDValue.of(System.currentTimeMillis()))
    ldContext = c.build()

    // send update to Launch Darkly
    val fut = client!!.identify(ldContext)
    try {
      // wait for up to five seconds
      fut.get(API_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
    } catch (e: Exception) {
      CrashlyticsUtil.logException(e)
    }
  }

  override fun getToken(session: MobileAppSession, key: ConfigABTestKey): LDVariation? {
    // Returns the first stored variation for the key, or null if the session has none.
    if (session.targetTokenList.isEmpty()) return null
    return session.targetTokenList.find { it.configABTestKey == key }
  }

  override fun getAllActiveABTestNames(): String {
    return runningTests ?: ""
  }

  override fun getAllTargetedOfferTestNames(): String {
    return runningTargetedOfferTests ?: ""
  }

  override fun getAdditionalContent(key: String, token: LDVariation?): Array<StringOrArray> {
    if (token == null || token.additionalContent == null) {
      return arrayOf()
    }
    // Returns an empty array if there is no token, no additional content, or no entry for the key.
    return (token.additionalContent[key] as Array<StringOrArray>?) ?: arrayOf()
  }

  @SuppressLint("WrongConstant")
  override fun addExperienceAsGroupToAnalyticsEvents(builder: Analytics.Builder, session: MobileAppSession, testKey: ConfigABTestKey) {
    val token = getToken(session, testKey)
    if (!isTokenValid(token)) return
    // group the event by the experience the user is on
    builder.group(token!!.experienceName)
  }

  override fun isControlExperience(session: MobileAppSession, key: ConfigABTestKey): Boolean {
    val token = getToken(session, key)
    // A missing or code-less token counts as control (experience A), so users without a fetch see
    // the default path.
    if (!isTokenValid(token)) return true
    return ABExperiences.A.value.equals(token!!.experienceCode, ignoreCase = true)
  }

  override fun isUserOnThisTestExperience(
    session: MobileAppSession,
    key: ConfigABTestKey,
    vararg abExperiences: ABExperiences,
  ): Boolean {
    val token = getToken(session, key)
    // Returns false with no token. Otherwise it is true if any listed experience code matches,
    // ignoring case.
    if (!isTokenValid(token)) return false
    for (experience in abExperiences) {
      if (experience.value.equals(token!!.experienceCode, ignoreCase = true)) return true
    }
    return false
  }

  /**
   * Sends the requested test keys to LaunchDarkly as an "abTest" array attribute, waits for
   * identify, then reads each key's JSON variation from the secondary AB test client. Each key
   * adds exactly one LDVariation to the session, valid or default. On timeout it returns before
   * reading, so no tokens are added and a later call retries.
   */
  private fun fetchToken(session: MobileAppSession, keyList: List<ConfigABTestKey>) {
    val context = LDContext.builderFromContext(ldContext)

    // key needs to be of type String to fetch token
    val list = LDValue.buildArray()
    keyList.forEach { list.add(LDValue.of(it.value)) }
    context.set(AB_TEST, list.build())

    val debugTestExperience = getDebugTestExperienceIfAny()
    // if you don't pass debugTestExperience or the passed value is null or blank we take normal flow
    if (!debugTestExperience.isNullOrBlank()) {
      context.set(AB_TEST_EXPERIENCE, debugTestExperience)
    }

    context.set(CLIENT_TIME, LDValue.of(System.currentTimeMillis()))
    ldContext = context.build()
    val fut = client!!.identify(ldContext)

    try {
      // wait for up to ten seconds
      fut.get(10L, TimeUnit.SECONDS)
    } catch (e: TimeoutException) {
      LogUtil.e(TAG, "LD fetchToken Failure - $keyList", e)
      CrashlyticsUtil.logException(e)
      return
    }
    keyList.forEach { key ->
      val variation: LDVariation
      // AB test flags are read from the client of the secondary AB test environment
      val jsonData: LDValue? = LDClient.getForMobileKey(AB_TEST_KEY_ENV).jsonValueVariation(key.value, LDValue.ofNull())
      // If a feature flag does not have a json variation, LaunchDarkly will return the default you supplied.
      if (isValidLDJson(jsonData)) {

        val gson = GsonBuilder()
          .registerTypeAdapterFactory(LDGson.typeAdapters())
          .registerTypeAdapter(Array<StringOrArray>::class.java, StringOrArrayDeserializer())
          .create()
        // Parsing the data into a LDVariation object
        variation = gson.fromJson(jsonData!!.toJsonString(), LDVariation::class.java)

        // building the LD test experience list that will be used to add in other events
        runningTests = if (!runningTests.isNullOrBlank()) {
          runningTests + ";" + variation.experienceName
        } else {
          variation.experienceName
        }
      } else {
        // The placeholder has no experienceCode, so isTokenValid rejects it and the user is
        // treated as control. Storing it still keeps isCoinFlipNeededForTheGivenTests from
        // fetching this key again.
        variation = LDVariation()
        // if data have no info/variation, appending " Default Value" text to specify it is a default data.
        variation.experienceName = "${key.value} $DEFAULT_CONTENT"
      }

      // append the key name in the LDVariation object,
      // so that using experience name, parsing logic in terms of ABTesting can be further implemented. (ex: addExperienceAsGroupToAnalyticsEvents)
      variation.configABTestKey = key
      // Using this list of LDVariation now to show experience name
      session.targetTokenList.add(variation)
    }
  }

  // This method can be updated to get the debug test experience without having to hard-code associated backend data
  // in the Variation section in AB testing
  private fun getDebugTestExperienceIfAny(): String? {
    return null
  }

  private fun logAllFlags(items: List<Map.Entry<String, LDValue>>) {
    LogUtil.d(TAG, "LD registerAllFlagsListener: $items")
  }

  /**
   * Returns true when at least one requested test has no stored token yet. An empty token list
   * means nothing has been fetched, so every key needs a fetch. Keys are matched by identity,
   * which holds for enum constants.
   */
  private fun isCoinFlipNeededForTheGivenTests(testKeyList: List<ConfigABTestKey>, session: MobileAppSession): Boolean {
    if (session.targetTokenList.isEmpty()) return true

    val existingTokenList = ArrayList<ConfigABTestKey>()

    // to check which testKey in the list already has a token. if yes, remove it from list.
    testKeyList.forEach { testKey ->
      session.targetTokenList.forEach { token ->
        if (testKey === token.configABTestKey) {
          existingTokenList.add(testKey)
        }
      }
    }
    if (existingTokenList.isNotEmpty()) {
      (testKeyList as MutableList<ConfigABTestKey>).removeAll(existingTokenList)
    }
    return testKeyList.isNotEmpty()
  }

  private fun isTokenValid(token: LDVariation?): Boolean {
    if (token == null) return false
    if (token.experienceCode.isNullOrBlank()) return false

    return true
  }

  /**
   * Treats a missing value, JSON null, or an empty object as "no variation". "{}" is also the
   * shape of DEFAULT_AB_TEST_CONTROL_SET_UP_VALUE.
   */
  private fun isValidLDJson(ldValue: LDValue?): Boolean {
    return (ldValue != null) && (ldValue != LDValue.ofNull()) && (ldValue.toJsonString() != "{}")
  }

  /**
   * Builds from the current context, so earlier attributes such as customerId and paymentType
   * carry over. A null optional argument leaves its old value in place rather than clearing it.
   */
  private fun updateLDContextWithStoreInfo(storeId: String, storePostalCode: String?, storeRegion: String?, isNgss: Boolean?, serviceMethod: ServiceMethod?): LDContext? {
    // Updating launch darkly context for application's current Store ID
    val c = LDContext.builderFromContext(ldContext)
    c.set(STORE_ID, storeId)

    // Enrich LaunchDarkly context object with selected StorePostalCode
    if (storePostalCode != null) {
      c.set(STORE_POSTAL_CODE, storePostalCode)
    }

    // Enrich LaunchDarkly context object with selected Store Region selected as well
    if (storeRegion != null) {
      c.set(STORE_REGION, storeRegion)
    }

    // Enrich LaunchDarkly context object with IsNGSS flag for the current Store
    if (isNgss != null) {
      c.set(STORE_NGSS, LDValue.of(isNgss))
    }

    // Updating launch darkly context for application's current Service Method
    // Hotspot is reported as delivery, every other method as carryout
    if (serviceMethod != null) {
      c.set(SERVICE_METHOD, if (serviceMethod == ServiceMethod.DELIVERY || serviceMethod == ServiceMethod.HOTSPOT) ServiceMethod.DELIVERY.names[0] else ServiceMethod.CARRYOUT.names[0])
    }

    // clientTime changes on every context rebuild, so each identify sends a context that differs
    // from the last one.
    c.set(CLIENT_TIME, LDValue.of(System.currentTimeMillis()))
    return c.build()
  }

  private fun getEnvironmentKey(): String {
    return Environment.PROD.key
  }

  private fun getABTestEnvironmentKey(): String {
    return ABTestEnvironment.PROD.key
  }

  /**
   * LD AB Test Environments - Tokens mobility
   */
  enum class ABTestEnvironment(internal var key: String) {
    PROD("YOUR_LD_ABTEST_PROD_MOBILE_KEY"),
    QA1("YOUR_LD_ABTEST_QA1_MOBILE_KEY"),
    QA2("YOUR_LD_ABTEST_QA2_MOBILE_KEY"),
    PRE_PROD("YOUR_LD_ABTEST_PRE_PROD_MOBILE_KEY")
  }

  /**
   * LD Environments - Keys mobility
   */
  enum class Environment(internal var key: String) {
    PROD("YOUR_LD_PROD_MOBILE_KEY"),
    QA1("YOUR_LD_QA1_MOBILE_KEY"),
    QA2("YOUR_LD_QA2_MOBILE_KEY"),
    QA3("YOUR_LD_QA3_MOBILE_KEY"),
    QA4("YOUR_LD_QA4_MOBILE_KEY"),
    DEV("YOUR_LD_DEV_MOBILE_KEY"),
    PRE_PROD("YOUR_LD_PRE_PROD_MOBILE_KEY")
  }
}
