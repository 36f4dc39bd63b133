package com.bralenor.helper

import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.factory.DataSourceFactory
import kotlinx.coroutines.runBlocking

/**
 * Loads the older start's configuration files from the CDN into the session: the application
 * configuration, the loyalty FAQs and the upsell products. The loaders run on the loader tasks'
 * background threads and block until the answer is in.
 */
class ConfigurationHelper(private val session: MobileAppSession) {

    fun getApplicationConfiguration(): ApplicationConfiguration? = session.applicationConfiguration

    /** The configuration of this app version; a failed load leaves the session without one. */
    fun loadApplicationConfiguration(appVersion: String) {
        session.applicationConfiguration = runBlocking {
            DataSourceFactory.cdNMobileDataSource.getConfig(appVersion)
        }
    }

    /** The loyalty programme's FAQs in the phone's language; a failed load keeps the ones the session had. */
    @JvmOverloads
    fun loadLoyaltyFaqConfiguration(language: String = LocalizationUtil.getPhoneLang()) {
        runBlocking { DataSourceFactory.cdNMobileDataSource.getLoyaltyFaqs(language) }?.let {
            session.loyaltyFaqs = it
        }
    }

    /** The upsell products by category, held by the SDK's upsell manager. */
    fun loadUpsellConfiguration() {
        DominosSDK.getManagerFactory().getUpsellManager(session).loadUpsellProductsByCategory()
    }
}
