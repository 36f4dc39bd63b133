/*
 * Supplies market settings from a market.json asset bundled with the app. On first use,
 * getMarketConfig reads the asset, parses it with Moshi and keeps the result in cachedConfig.
 * Every accessor goes through it and substitutes a default (false, an empty list, a fixed code or
 * a new object) when the config or a field is null. The user's language is resolved at
 * construction from the system's first locale and replaced by updateLanguage. Locale-dependent
 * images are looked up under that language.
 */
package com.bralenor.domconfiguration.infrastructure.repository

import android.app.Application
import com.bralenor.domconfiguration.domain.model.MapDefaultCenter
import com.bralenor.domconfiguration.domain.model.ZipCodeConfiguration
import com.bralenor.domconfiguration.market.MarketConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import timber.log.Timber
import java.util.Locale

/**
 * Keys into the config's globalImages map; each entry is keyed again by language.
 */
private const val REWARD_LOGO_WHITE = "rewards_logo_brand_white"

private const val REWARD_LOGO_BLUE = "rewards_logo_brand_blue"

private const val SIGN_IN_TAKE_OVER_LOGO = "sign_in_logo"

private const val GIFT_CARD_ILLUSTRATION = "gift_card_illustration"

private const val GIFT_CARD_ILLUSTRATION_2 = "gift_card_illustration_2"

/**
 * Returned by the matching accessors when the config lacks the field or failed to load.
 */
private const val DEFAULT_ONE_T_DOMINO_DEAL_CODE = "1TDOMINO"

private const val DEFAULT_BYO_PIZZA_PRODUCT_CODE = "S_PIZZA"

private const val DEFAULT_BYO_DOMINO_PRODUCT_CODE = "P_DOMINO"

private const val DEFAULT_BYO_PIZZA_CATEGORY_ID = "BuildYourOwn"

private const val DEFAULT_BYO_DOMINO_CATEGORY_ID = "BuildYourOwnDomino"

private const val TAG = "MarketConfigRepository"

class MarketConfigRepositoryImpl(
    private val application: Application,
    private val fallbackLocale: String,
    override val market: String,
) : MarketConfigRepository {
    /**
     * Built lazily, when the config is first parsed.
     */
    private val moshi by lazy {
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    private var cachedConfig: MarketConfig? = null

    /**
     * Has no initializer, so init must assign it. It holds either a tag found in
     * availableLanguages or the default or fallback language.
     */
    private var userLanguage: String

    /**
     * Loads the market config and resolves the user's language from the system locale.
     */
    init {
        // Warms the cache at construction. A failure here is only logged, and the next access
        // tries again.
        getMarketConfig()
        // locales[0] is the system's first preferred locale.
        userLanguage = resolveLanguage(application.resources.configuration.locales[0])
    }

    private fun getDefaultLanguage(): String? {
        return getMarketConfig()?.defaultLanguage
    }

    private fun getGlobalImageForLanguage(
        image: String,
        locale: String,
    ): String? {
        // Any level of this lookup may be missing, and a gap at any level yields null.
        return getMarketConfig()?.globalImages?.get(image)?.get(locale)?.defaultImage
    }

    /**
     * Returns the cached config if there is one; otherwise it reads and parses the asset. On any
     * exception it logs and returns null without caching, so each later call re-reads the asset
     * and logs again until parsing succeeds. A null result from fromJson is also left uncached.
     */
    private fun getMarketConfig(): MarketConfig? {
        val cached = cachedConfig
        if (cached != null) {
            return cached
        }
        return try {
            val json = getMarketConfigJson()
            val adapter = moshi.adapter(MarketConfig::class.java)
            val config = adapter.fromJson(json)
            cachedConfig = config
            config
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to load market config json")
            null
        }
    }

    private fun getMarketConfigJson(): String {
        return application.assets.open("market.json")
            .bufferedReader()
            .use { it.readText() }
    }

    /**
     * Keeps the locale only on an exact tag match. With languages ["en", "es"], a device tag
     * "en-US" is not found, so it falls to the market's defaultLanguage, and to fallbackLocale if
     * that is also null.
     */
    private fun resolveLanguage(locale: Locale): String =
        if (availableLanguages.contains(locale.toLanguageTag())) {
            locale.toLanguageTag()
        } else {
            getDefaultLanguage() ?: fallbackLocale
        }

    /**
     * Empty when the config failed to load, which makes resolveLanguage always fall back.
     */
    override val availableLanguages: List<String>
        get() = getMarketConfig()?.languages ?: emptyList()

    override val locale: String
        get() = userLanguage

    /**
     * Built fresh from the stored tag on each read.
     */
    override val resolvedLocale: Locale
        get() = Locale.forLanguageTag(userLanguage)

    override val fallbackLocation: MapDefaultCenter
        get() = getMarketConfig()?.fallbackLocation ?: MapDefaultCenter()

    /**
     * Returns zero, one or two images in fixed order, skipping any that has no entry for the
     * current language.
     */
    override fun giftCardIllustrations(): List<String> {
        val locale = locale
        val image1 = getGlobalImageForLanguage(GIFT_CARD_ILLUSTRATION, locale)
        val image2 = getGlobalImageForLanguage(GIFT_CARD_ILLUSTRATION_2, locale)
        return listOfNotNull(image1, image2)
    }

    override fun hideTypeManualAddress(): Boolean = getMarketConfig()?.hideTypeManualAddress ?: false

    override fun leaveItAtTheDoorEnabled(): Boolean = getMarketConfig()?.leaveItAtTheDoorEnabled ?: false

    override fun oneTDominoDealCode(): String = getMarketConfig()?.oneTDominoDealCode ?: DEFAULT_ONE_T_DOMINO_DEAL_CODE

    override fun passwordPolicy(): String = getMarketConfig()?.passwordPolicy ?: ""

    override fun payAtTheDoorPaymentEnabled(): Boolean = getMarketConfig()?.payAtTheDoorPaymentEnabled ?: false

    override fun phoneMask(): String? = getMarketConfig()?.phoneConfiguration?.mask

    override fun requiresEmailOptInSelection(): Boolean = getMarketConfig()?.requiresEmailOptInSelection ?: false

    override fun rewardLogoBlue(): String? = getGlobalImageForLanguage(REWARD_LOGO_BLUE, locale)

    override fun rewardLogoWhite(): String? = getGlobalImageForLanguage(REWARD_LOGO_WHITE, locale)

    override fun serviceMethodsWithTips(): List<String> = getMarketConfig()?.serviceMethodsWithTips ?: emptyList()

    override fun shouldShowCopyAndPay(): Boolean = getMarketConfig()?.shouldShowCopyAndPay ?: false

    override fun shouldShowDeliveryInsuranceGuarantee(): Boolean = getMarketConfig()?.shouldShowDeliveryInsuranceGuarantee ?: false

    override fun shouldShowPriceRibbon(): Boolean = getMarketConfig()?.shouldShowPriceRibbon ?: false

    override fun shouldUseStoreTipEligibilityAtCheckout(): Boolean = getMarketConfig()?.shouldUseStoreTipEligibilityAtCheckout ?: false

    override fun signInTakeoverLogo(): String? = getGlobalImageForLanguage(SIGN_IN_TAKE_OVER_LOGO, locale)

    override fun zipCodeConfiguration(): ZipCodeConfiguration = getMarketConfig()?.zipCodeConfiguration ?: ZipCodeConfiguration()

    /**
     * Defaults to "USD" when the market sets no currency.
     */
    override fun currency(): String = getMarketConfig()?.currency ?: "USD"

    /**
     * Reads the config's showDeliveryFeeOnSAM field.
     */
    override fun showDeliveryFee(): Boolean = getMarketConfig()?.showDeliveryFeeOnSAM ?: false

    override fun buildYourOwnPizzaProductCode(): String = getMarketConfig()?.byoPizzaProductCode ?: DEFAULT_BYO_PIZZA_PRODUCT_CODE

    override fun buildYourOwnDominoProductCode(): String = getMarketConfig()?.byoDominoProductCode ?: DEFAULT_BYO_DOMINO_PRODUCT_CODE

    override fun buildYourOwnPizzaCategoryId(): String = getMarketConfig()?.byoPizzaCategoryId ?: DEFAULT_BYO_PIZZA_CATEGORY_ID

    override fun buildYourOwnDominoCategoryId(): String = getMarketConfig()?.byoDominoCategoryId ?: DEFAULT_BYO_DOMINO_CATEGORY_ID

    override fun showOTCTextMe(): Boolean = getMarketConfig()?.showOTCTextMe ?: false

    override fun availableLegalOptions(): List<String> = getMarketConfig()?.availableLegalOptions ?: emptyList()

    override fun availableCarryoutServiceMethods(): List<String> = getMarketConfig()?.availableCarryoutServiceMethods ?: emptyList()

    /**
     * Nothing here suspends. The new language takes effect on the next read of locale,
     * resolvedLocale and the image accessors.
     */
    override suspend fun updateLanguage(newLocale: Locale) {
        userLanguage = resolveLanguage(newLocale)
    }
}
