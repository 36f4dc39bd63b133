/*
 * Builds a user-agent style header from the installed app's version name plus the OS release,
 * device manufacturer, model and default-locale language. getCustomerHeaderAppVersion calls
 * getAppVersionName, which returns a fixed placeholder when the version name is null or the
 * package lookup throws.
 */
package com.bralenor.domtogglesdk.util

import android.content.Context
import android.os.Build
import java.util.Locale

object AppVersion {

    private const val VERSION_NAME_DIVIDER = "-"
    private const val VERSION_NAME_DIVIDER_INDEX = 0
    private const val FALLBACK_VERSION = "-.-.-"
    private const val USER_AGENT = "OrderAppAndroid/%s (Android %s; %s/%s; %s)"

    fun getAppVersionName(context: Context): String =
        try {
            context
                .packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName
                ?.let {
                    if (it.contains(VERSION_NAME_DIVIDER)) {
                        // Keeps only the text before the first hyphen, so "7.2.1-debug" gives
                        // "7.2.1".
                        it.split(VERSION_NAME_DIVIDER)[VERSION_NAME_DIVIDER_INDEX]
                    } else {
                        it
                    }
                }
                ?: FALLBACK_VERSION
        } catch (e: Exception) {
            FALLBACK_VERSION
        }

    fun getCustomerHeaderAppVersion(context: Context) = USER_AGENT.format(
        getAppVersionName(context),
        Build.VERSION.RELEASE,
        Build.MANUFACTURER,
        Build.MODEL,
        Locale.getDefault().language,
    )
}
