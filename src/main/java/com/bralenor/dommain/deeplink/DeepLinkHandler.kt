/*
 * Contract for reacting to an incoming deep-link URI, which may be null.
 */
package com.bralenor.dommain.deeplink

import android.net.Uri

interface DeepLinkHandler {
    fun handle(uri: Uri?)
}
