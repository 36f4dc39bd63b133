/*
 * Holds process-wide environment state: URL prefix constants, the current environment and a
 * release flag.
 */
package com.bralenor.domtogglesdk

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object AppEnvironment {

    const val PRODUCTION = "Production"
    const val QA_PREFIX = "https://qa.app.example"
    const val PROD_PREFIX = "https://www.app.example"
    const val DEV_PREFIX = "https://dev.app.example"
    const val UAT_PREFIX = "https://uat-cloud.app.example"
    const val CI_PREFIX = "https://ci-cloud.app.example"
    const val PREPROD_PREFIX = "https://preprod.app.example"
    const val URL_HTTP = "https"

    /**
     * Mutable and starting at DEV; EnvironmentSwitcher overwrites it from launch extras.
     */
    var environment = AppEnvironmentEnum.DEV
    /**
     * True only for PROD; every other entry counts as non-production.
     */
    fun isProduction() = environment == AppEnvironmentEnum.PROD
    var isRelease = false
}
