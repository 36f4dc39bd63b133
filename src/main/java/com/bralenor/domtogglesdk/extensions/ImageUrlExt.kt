/*
 * Turns a relative path into an absolute URL by prefixing the host chosen from
 * AppEnvironment.environment.
 */
package com.bralenor.domtogglesdk.extensions

import com.bralenor.domtogglesdk.AppEnvironment
import com.bralenor.domtogglesdk.AppEnvironmentEnum

fun String.toDOMUrl(): String {
    // Only the https prefix is checked, so an http URL still gets a host prepended.
    if (this.startsWith("https")) return this
    val domainUrl = when (AppEnvironment.environment) {
        AppEnvironmentEnum.QA -> "https://qa.storefront.example"
        AppEnvironmentEnum.DEV -> "https://dev.storefront.example"
        AppEnvironmentEnum.PREPROD -> "https://preprod.storefront.example"
        AppEnvironmentEnum.CI -> "https://ci-cloud.storefront.example"
        AppEnvironmentEnum.UAT -> "https://uat-cloud.storefront.example"
        AppEnvironmentEnum.PROD -> "https://www.storefront.example"
    }
    return domainUrl + this
}
