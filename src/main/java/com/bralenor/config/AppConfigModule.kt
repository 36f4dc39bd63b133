/*
 * Registers the app's market configuration as Koin singletons. The Google Pay config is assembled
 * last from the other singletons, so its production flag and merchant ids come from the resolved
 * MarketSpecConfig and MarketThirdPartyConfig.
 */
package com.bralenor.config

import com.bralenor.domconfiguration.infrastructure.config.CashAppConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.bralenor.domconfiguration.infrastructure.config.PazeConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepositoryImpl
import com.bralenor.domgooglepaysdk.domain.config.GooglePayConfig
import com.vallerel.BuildConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

private const val MARKET = "US"
private const val FALLBACK_LOCALE = "en-US"

/**
 * Google Pay environments: WalletConstants.ENVIRONMENT_PRODUCTION and ENVIRONMENT_TEST.
 */
private const val GOOGLE_PAY_ENVIRONMENT_PRODUCTION = 1
private const val GOOGLE_PAY_ENVIRONMENT_TEST = 3

/**
 * The app's market configuration: the market spec (environment from the build, also the Paze config), third-party keys,
 * the bundled market.json, and the Google Pay settings taken from them.
 */
val appConfigModule: Module = module {
    // One instance answers lookups for both MarketSpecConfig and PazeConfig.
    single { AppMarketSpecConfig(androidApplication(), BuildConfig.BUILD_TYPE, BuildConfig.DEBUG) } binds arrayOf(MarketSpecConfig::class, PazeConfig::class)
    single<MarketThirdPartyConfig> { AppMarketThirdPartyConfig(androidApplication()) }
    single<CashAppConfig> { AppCashAppConfig(get()) }
    // The repository is given the fixed market and the locale to fall back on.
    single<MarketConfigRepository> { MarketConfigRepositoryImpl(androidApplication(), FALLBACK_LOCALE, MARKET) }
    single {
        // A single production flag chooses all three values together. For example, a
        // non-production build gets environment 3 plus the test Google and Worldpay merchant ids.
        val isProduction = get<MarketSpecConfig>().isProduction
        val thirdParty = get<MarketThirdPartyConfig>()
        GooglePayConfig(
            environment = if (isProduction) GOOGLE_PAY_ENVIRONMENT_PRODUCTION else GOOGLE_PAY_ENVIRONMENT_TEST,
            googleMerchantId = if (isProduction) thirdParty.googlePayMerchantIdForProd() else thirdParty.googlePayMerchantIdForTest(),
            worldpayMerchantId = if (isProduction) thirdParty.worldPayMerchantIdForProd() else thirdParty.worldPayMerchantIdForTest(),
        )
    }
}
