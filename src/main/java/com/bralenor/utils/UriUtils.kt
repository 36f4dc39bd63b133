package com.bralenor.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Links of the shop's own web site.
 */
object UriUtils {

    /**
     * The link is on one of the shop's web hosts: one of the app's activities takes it (the manifest's
     * web-link filters name the hosts).
     */
    @JvmStatic
    fun isDominosHost(uri: Uri, context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        return uri.host != null && context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }
}
