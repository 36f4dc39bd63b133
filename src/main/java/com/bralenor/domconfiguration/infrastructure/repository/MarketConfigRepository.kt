package com.bralenor.domconfiguration.infrastructure.repository

import com.bralenor.domconfiguration.domain.model.MapDefaultCenter
import com.bralenor.domconfiguration.domain.model.ZipCodeConfiguration
import java.util.Locale

/**
 * Market-level settings read from bundled configuration, plus the user's chosen language.
 */
interface MarketConfigRepository {
    /**
     * The market for the current build flavor.
     */
    val market: String

    /**
     * The languages configured in the app.
     */
    val availableLanguages: List<String>

    /**
     * Accessor for the user's preferred language/locale in this market.
     */
    val locale: String

    /**
     * Accessor for the locale built from the user's resolved language.
     */
    val resolvedLocale: Locale

    /**
     * Map center used when no better location is known.
     */
    val fallbackLocation: MapDefaultCenter

    fun giftCardIllustrations(): List<String>

    fun hideTypeManualAddress(): Boolean
    fun leaveItAtTheDoorEnabled(): Boolean
    fun oneTDominoDealCode(): String

    /**
     * A message indicating password policy requirements, if any.
     */
    fun passwordPolicy(): String
    fun payAtTheDoorPaymentEnabled(): Boolean
    /**
     * Null means the market defines no phone mask.
     */
    fun phoneMask(): String?
    fun requiresEmailOptInSelection(): Boolean
    /**
     * Logo getters return null when no image exists for the current language.
     */
    fun rewardLogoBlue(): String?
    fun rewardLogoWhite(): String?
    fun serviceMethodsWithTips(): List<String>
    fun shouldShowCopyAndPay(): Boolean
    fun shouldShowDeliveryInsuranceGuarantee(): Boolean
    fun shouldShowPriceRibbon(): Boolean
    fun shouldUseStoreTipEligibilityAtCheckout(): Boolean
    fun signInTakeoverLogo(): String?
    fun zipCodeConfiguration(): ZipCodeConfiguration
    fun currency(): String
    fun showDeliveryFee(): Boolean
    fun buildYourOwnPizzaProductCode(): String
    fun buildYourOwnDominoProductCode(): String
    fun buildYourOwnPizzaCategoryId(): String
    fun buildYourOwnDominoCategoryId(): String
    fun showOTCTextMe(): Boolean
    fun availableLegalOptions(): List<String>
    fun availableCarryoutServiceMethods(): List<String>

    /**
     * This function updates the current language used in the application from the list of available languages.
     * If the given locale is outside the list of available languages, the default language is used.
     *
     * @param newLocale The user's preferred locale
     */
    suspend fun updateLanguage(newLocale: Locale)
}
