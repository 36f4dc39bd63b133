/*
 * Exposes the environment, merchant ID and region strings for the CashApp payment setup.
 */
package com.bralenor.domconfiguration.infrastructure.config

interface CashAppConfig {
    fun cashAppEnvironment(): String
    fun cashAppMerchantId(): String
    fun cashAppRegion(): String
}
