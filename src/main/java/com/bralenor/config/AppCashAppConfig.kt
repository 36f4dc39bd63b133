package com.bralenor.config

import com.bralenor.domconfiguration.infrastructure.config.CashAppConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig

/**
 * The market's Cash App Pay settings: the Afterpay environment follows the market spec's production flag; the
 * merchant id is a third-party key the build does not carry, like the other keys of AppMarketThirdPartyConfig.
 */
class AppCashAppConfig(private val marketSpecConfig: MarketSpecConfig) : CashAppConfig {
    override fun cashAppEnvironment(): String = if (marketSpecConfig.isProduction) "PRODUCTION" else "SANDBOX"
    override fun cashAppMerchantId(): String = ""
    override fun cashAppRegion(): String = "US"
}
