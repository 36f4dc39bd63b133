/*
 * Keeps the app environment as mutable global state and maps it to Tealium's environment: PROD to
 * PROD, anything else to DEV.
 */
package com.bralenor.domanalyticssdk.domain.model

import com.bralenor.domconfiguration.infrastructure.config.AppEnvironmentEnum
import com.tealium.core.Environment

object TealiumEnvironment {
    var environment: AppEnvironmentEnum = AppEnvironmentEnum.DEV
    fun toEnvironment(): Environment {
        return when (environment) {
            AppEnvironmentEnum.PROD -> Environment.PROD
            else -> Environment.DEV
        }
    }
}
