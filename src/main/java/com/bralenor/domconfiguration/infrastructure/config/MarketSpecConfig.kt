/*
 * Base class for per-market settings. Subclasses supply the organization URI, the home video
 * resources, the GraphQL URL and the URL builders. The constructor reads the package name and
 * version and decides the running environment. The environment is set as a side effect of
 * computing isProduction, and its private setter keeps it fixed after that.
 */
package com.bralenor.domconfiguration.infrastructure.config

import android.app.Application
import android.content.pm.PackageInfo
import com.bralenor.domconfiguration.DebugEnvironment

abstract class MarketSpecConfig(
    application: Application,
    buildType: String,
    isDebug: Boolean,
) {
    abstract val organizationUri: String
    abstract val homeVideoPrimaryRes: Int
    abstract val homeVideoSecondaryRes: Int

    abstract val apiGraphqlUrl: String

    abstract fun getDIGUrl(pulseOrderGuid: String): String
    abstract fun getURLFromEnv(path: String): String
    abstract fun createImageUrlFromPath(
        path: String,
        newParams: String,
    ): String

    /**
     * Flags 0 asks only for the basic package fields. versionName may be null, which is why
     * appVersion defaults to an empty string.
     */
    private val packageInfo: PackageInfo = application.packageManager.getPackageInfo(application.packageName, 0)

    val appName: String = packageInfo.packageName
    val isDebug = isDebug
    var appVersion = packageInfo.versionName ?: ""

    /**
     * Must stay declared above isProduction, because initializers run in order. isProduction's
     * initializer writes this field, and a declaration placed after it would reset the value to
     * DEV.
     */
    var environment: AppEnvironmentEnum = AppEnvironmentEnum.DEV
        private set

    val isRelease = !isDebug

    // Release builds take the environment from the build type; debug builds may override it with a selected one
    val isProduction =
        if (!isDebug && buildType != "debug") {
            // Release path: an unknown build type such as "staging" falls back to PROD, so
            // isProduction becomes true.
            environment = findEnvironmentByBuildType(buildType, AppEnvironmentEnum.PROD)
            environment == AppEnvironmentEnum.PROD
        } else {
            // Debug path: DEV is the default, so "qa" gives QA, and then the selected-environment
            // lookup's result replaces it.
            environment = findEnvironmentByBuildType(buildType, environment)
            environment = DebugEnvironment.getSelectedEnvOrDefault(application, environment)
            environment == AppEnvironmentEnum.PROD
        }

    private fun findEnvironmentByBuildType(
        buildType: String,
        defaultEnv: AppEnvironmentEnum,
    ): AppEnvironmentEnum =
        when (buildType) {
            "debug" -> AppEnvironmentEnum.DEV
            "qa" -> AppEnvironmentEnum.QA
            "preprod" -> AppEnvironmentEnum.PREPROD
            "ci" -> AppEnvironmentEnum.CI
            "uat" -> AppEnvironmentEnum.UAT
            "prod" -> AppEnvironmentEnum.PROD
            else -> defaultEnv
        }
}
