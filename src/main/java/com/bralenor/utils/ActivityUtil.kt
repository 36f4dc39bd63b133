package com.bralenor.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens [url] in a web browser, never in one of the app's own screens (the app takes the links of its web hosts):
 * the view intent is limited to browser apps by its selector. Nothing happens for a blank address or without a browser.
 */
@JvmName("openOnlyBrowserImplicitIntentFrom")
fun Context.openOnlyBrowserImplicitIntent(url: String?) {
    if (url.isNullOrBlank()) return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // no browser on the device; nothing to open
    }
}

/** [openOnlyBrowserImplicitIntent] for a context that may be gone (a detached fragment's). */
fun openOnlyBrowserImplicitIntent(context: Context?, url: String?) {
    context?.openOnlyBrowserImplicitIntent(url)
}

/** The system settings screen of this app (its permissions, notifications). */
fun navigateToDeviceSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
