/*
 * Supplies third-party keys to the configuration layer. Only the Google-related keys come from a
 * string resource; every other method returns a constant.
 */
package com.bralenor.config

import android.app.Application
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.vallerel.R

/**
 * Third-party keys of the app: the Google keys are the app's google_api_key resource; no other key is bundled.
 */
class AppMarketThirdPartyConfig(private val application: Application) : MarketThirdPartyConfig {
    /**
     * Reads the resource on every call, so a change to google_api_key reaches all three Google
     * keys at once.
     */
    private fun googleApiKey(): String = application.getString(R.string.google_api_key)

    override fun raygunApiKey(): String = ""
    override fun googlePayMerchantIdForTest(): String = ""
    override fun googlePayMerchantIdForProd(): String = ""
    override fun worldPayMerchantIdForTest(): String = ""
    override fun worldPayMerchantIdForProd(): String = ""
    /**
     * Maps, places and geocoder share the same single key.
     */
    override fun mapsApiKey(): String = googleApiKey()
    override fun placesApiKey(): String = googleApiKey()
    override fun geocoderApiKey(): String = googleApiKey()
    override fun recaptchaSiteKey(): String = ""
    override fun recaptchaFallbackToken(): String = ""
    override fun launchDarklyMobileKey(): String = ""
    override fun launchDarklyContextKey(): String = ""

    override fun tealiumAccountName(): String = ""
    override fun tealiumProfileName(): String = ""

    override fun kountMerchantId(): String = ""
}
