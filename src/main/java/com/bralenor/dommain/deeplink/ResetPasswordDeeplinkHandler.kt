/*
 * Recognises reset-password links and extracts the token from the path segment that follows "/t/".
 */
package com.bralenor.dommain.deeplink

import android.net.Uri

object ResetPasswordDeeplinkHandler {

    const val TAG = "ResetPasswordDeeplinkHandler"

    private fun extractTokenFromUrl(url: String): String? {
        // For ".../reset-password/t/abc123?x=1", group 1 is "abc123", because a slash or '?' ends
        // the token.
        val regex = "/t/([^/\\?]+)".toRegex()
        val matchResult = regex.find(url)
        return matchResult?.groupValues?.getOrNull(1)
    }

    fun getToken(uri: Uri?): String? {
        return runCatching {
            val urlString = uri.toString()
            extractTokenFromUrl(urlString)
        }.getOrNull()
    }

    /**
     * A null uri becomes the string "null", which has no token, so the result is false.
     */
    fun isResetPasswordURI(uri: Uri?): Boolean {
        val urlString = uri.toString()
        val pToken = extractTokenFromUrl(urlString)
        return urlString.contains("reset-password") && pToken?.isNotEmpty() ?: false
    }
}
