/*
 * Declares the feature-flag and A/B-test contract of the older app. Its parts are flag reads,
 * context attributes that change which variation a user gets, analytics helpers that list active
 * tests, and fetches of test variations stored on the session. Callers check isInitialized before
 * relying on it, as handleOnSessionTimeOut does together with
 * Factory.isRemoteConfigurationInitialized.
 */
package com.bralenor.config

import android.app.Application
import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.digitalwallet.data.analytics.StringDataDivisor
import com.bralenor.ecommerce.order.models.coupon.StringOrArray
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.payment.Payment

/**
 * The older app's remote configuration: feature flags ([ConfigKey]) and AB tests ([ConfigABTestKey]).
 * Implemented by [LaunchDarklyRemoteConfiguration]; held by Factory.remoteConfiguration.
 */
interface RemoteConfiguration {

    /**
     * handleOnSessionTimeOut consults this before clearing the customer and deep links; when it is
     * false, only the screen's own handling and the restart run.
     */
    fun isInitialized(): Boolean

    fun initialize(app: Application)

    // region Feature flags

    fun isFeatureEnabled(key: ConfigKey): Boolean

    /**
     * Overload that takes a caller-given Boolean besides the key.
     */
    fun isFeatureEnabled(key: ConfigKey, defaultVal: Boolean): Boolean

    fun getStringValue(key: ConfigKey): String?

    fun getIntValue(key: ConfigKey): Int

    fun getDoubleValue(key: ConfigKey): Double

    /**
     * The flag's JSON value is returned as the given class; the result is nullable.
     */
    fun <T> getJsonValue(key: ConfigKey, c: Class<T>): T?

    // endregion

    // region Context attributes

    fun addUserToLocatorExp(source: String?)

    fun updatePaymentType(payment: Payment)

    fun addUserAppWithAppExp()

    fun addUserMMTileExp()

    /**
     * Updates the store and service-method attributes. Only the store id is required; the other
     * attributes may be null.
     */
    fun updateStoreIdAndServiceMethod(storeId: String, storePostalCode: String?, storeRegion: String?, isNgss: Boolean?, serviceMethod: ServiceMethod?)

    fun updateUserLoggedInStatus(customerId: String?)

    fun updateWalletGroupId(group: String)

    // endregion

    // region Analytics test names

    fun StringDataDivisor.removeDigitalWalletExperienceFromAnalyticsEvents(prefix: String)

    fun StringDataDivisor.removeDigitalWalletFlagFromAnalyticsEvents(prefix: String)

    fun StringDataDivisor.updateDigitalWalletGroupToAnalyticsEvents(group: String)

    fun getAllActiveABTestNames(): String

    fun getAllTargetedOfferTestNames(): String

    fun addExperienceAsGroupToAnalyticsEvents(builder: Analytics.Builder, session: MobileAppSession, testKey: ConfigABTestKey)

    // endregion

    // region AB tests

    fun fetchTargetLocation(key: ConfigABTestKey, session: MobileAppSession)

    /**
     * List form of the single-key fetch.
     */
    fun fetchTargetLocation(keyList: List<ConfigABTestKey>, session: MobileAppSession)

    /**
     * Updates the store attributes and fetches the listed tests in one call, tagged with a page
     * name.
     */
    fun updateStoreAndFetchTargetLocation(keyList: List<ConfigABTestKey>, session: MobileAppSession, storeId: String, storePostalCode: String?, storeRegion: String?, isNgss: Boolean?, pageName: String, serviceMethod: ServiceMethod?)

    /**
     * Returns the variation kept for the test, or null.
     */
    fun getToken(session: MobileAppSession, key: ConfigABTestKey): LDVariation?

    fun getAdditionalContent(key: String, token: LDVariation?): Array<StringOrArray>

    fun isControlExperience(session: MobileAppSession, key: ConfigABTestKey): Boolean

    /**
     * Checks the user's variation against the given experiences; ABExperiences values are compared
     * with the variation's experience code.
     */
    fun isUserOnThisTestExperience(session: MobileAppSession, key: ConfigABTestKey, vararg abExperiences: ABExperiences): Boolean

    // endregion
}
