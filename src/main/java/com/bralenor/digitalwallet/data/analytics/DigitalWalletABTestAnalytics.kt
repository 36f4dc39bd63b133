/*
 * Reports how many wallet offers are available for the session's product coupon matches. It sends
 * this on the Home Page analytics event under the custom key abtest_4, as text such as "Wallet
 * Offers: 3".
 */
package com.bralenor.digitalwallet.data.analytics

import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.digitalwallet.model.session.DigitalWalletSession
import com.bralenor.digitalwallet.model.session.availableOffers

fun trackDigitalWalletOffers(session: MobileAppSession, digitalWalletSession: DigitalWalletSession) {
    val productCouponMatches = session.productCouponMatches
    val value = "Wallet Offers: ${digitalWalletSession.availableOffers(productCouponMatches).size}"
    val event = Analytics.Builder("Home Page").custom("abtest_4", value).build()
    Analytics.trackEvent(event)
}
