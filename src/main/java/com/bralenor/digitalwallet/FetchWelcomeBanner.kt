/*
 * Builds the welcome banner value from WelcomeBannerTitle and WelcomeBannerText, in that order.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.model.welcomebanner.DigitalWalletWelcomeBannerVO

internal fun fetchWelcomeBanner() = DigitalWalletWelcomeBannerVO(
    WelcomeBannerTitle,
    WelcomeBannerText
)
