/*
 * Gathers per-market keys and identifiers for outside services as plain strings. These cover error
 * reporting, payment merchant IDs split into test and production values, map, places and geocoder
 * keys, recaptcha with a fallback token, and further service keys.
 */
package com.bralenor.domconfiguration.infrastructure.config

interface MarketThirdPartyConfig {
    fun raygunApiKey(): String
    fun googlePayMerchantIdForTest(): String
    fun googlePayMerchantIdForProd(): String
    fun worldPayMerchantIdForTest(): String
    fun worldPayMerchantIdForProd(): String
    fun mapsApiKey(): String
    fun placesApiKey(): String
    fun geocoderApiKey(): String
    fun recaptchaSiteKey(): String
    fun recaptchaFallbackToken(): String
    fun launchDarklyMobileKey(): String
    fun launchDarklyContextKey(): String

    fun tealiumAccountName(): String
    fun tealiumProfileName(): String

    fun kountMerchantId(): String
}
