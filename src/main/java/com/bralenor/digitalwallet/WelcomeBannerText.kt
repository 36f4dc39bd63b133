/*
 * Reads the welcome banner body text from string resources through the supplied Context.
 */
package com.bralenor.digitalwallet

import android.content.Context

internal object WelcomeBannerText : (Context) -> String {
    override fun invoke(context: Context): String {
        return context.getString(R.string.label_wallet_ffwd_fetchWelcomeBanner_text)
    }
}
