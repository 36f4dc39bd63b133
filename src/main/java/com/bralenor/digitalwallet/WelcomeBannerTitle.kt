package com.bralenor.digitalwallet

import android.content.Context

/**
 * Resolves the banner title from resources on each call, upper-cased like the banner's upper label.
 */
internal object WelcomeBannerTitle : (Context) -> String {
    override fun invoke(context: Context): String =
        context.getString(R.string.digitalwallet_activity_root_welcome_banner_title).uppercase()
}
