/*
 * Builds the digital wallet welcome banner. Title and subtitle are supplied as functions of a
 * Context, so no Context is held and the string resources are read only when the banner is
 * rendered.
 */
package com.bralenor.digitalwallet.presentation

import android.content.Context
import com.bralenor.digitalwallet.R
import com.bralenor.digitalwallet.model.welcomebanner.DigitalWalletWelcomeBannerVO

/**
 * Fetch the digital wallet welcome banner
 */
internal class WelcomeBannerFetcher {

    companion object {
        /**
         * Kotlin's uppercase() is locale-independent, so the title casing does not change with the
         * device language.
         */
        fun getBannerTitle(context: Context): String =
                context.getString(R.string.digitalwallet_activity_root_welcome_banner_title)
                        .uppercase()

        fun getBannerSubtitle(context: Context): String =
                context.getString(R.string.digitalwallet_activity_root_welcome_banner_subtitle)
    }

    /**
     * Nothing here suspends or fetches remotely; a new banner object is built on each call.
     */
    suspend fun fetchWelcomeBanner(): DigitalWalletWelcomeBannerVO {
        return DigitalWalletWelcomeBannerVO(
                { context -> getBannerTitle(context) },
                { context -> getBannerSubtitle(context) }
        )
    }
}
