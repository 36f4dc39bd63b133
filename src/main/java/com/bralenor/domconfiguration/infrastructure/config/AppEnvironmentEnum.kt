/*
 * Lists the deployment environments that MarketSpecConfig chooses between based on the build type.
 */
package com.bralenor.domconfiguration.infrastructure.config

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class AppEnvironmentEnum {
    DEV,
    QA,
    PREPROD,
    CI,
    UAT,
    PROD,
}
