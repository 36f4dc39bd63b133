/*
 * Context extensions that each log one analytics tap event and then start another screen: profile
 * creation, the loyalty terms page or login. The event is tracked first, before the activity is
 * started.
 */
package com.bralenor.loyalty.view

import android.content.Context

import com.bralenor.MobileAppSession
import com.bralenor.activities.CreateProfileActivity
import com.bralenor.activities.LoginActivity
import com.bralenor.activities.TextWebActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.CustomerUtil

fun Context.navigateToCreateProfile() {

    Analytics.trackEvent(
        Analytics.Builder(
            "Rewards Learn More Interstitial Anonymous",
            "Rewards Enroll", "Tap")
            .build()
    )
    startActivity(CreateProfileActivity.getCreateProfileActivityIntent(
        this, false, true, "LoyaltyBanner", null, false))
}

fun Context.navigateToTerms(session: MobileAppSession) {
    // Only the first event label depends on whether the customer is profiled; any other result is
    // logged as anonymous.
    when (CustomerUtil.isProfiledCustomer(session)) {
        true -> AnalyticsClickEvent("Rewards Learn More Interstitial Logged In",
                                    "Rewards Terms and Conditions",
                                    "Link", "Tap", "None")
        else -> AnalyticsClickEvent("Rewards Learn More Interstitial Anonymous",
                                    "Rewards Terms and Conditions",
                                    "Link", "Tap", "None")
    }.also { input ->
        Analytics.trackEvent(input);
    }

    // The terms URL is read from the session's application configuration and localized before the
    // web screen opens.
    TextWebActivity.openActivity(
        this, HttpUtil.getLocalizedUrl(ConfigUtil.getLoyaltyTC(session.applicationConfiguration))
    )
}

/**
 * Always logs the anonymous variant of the event, since no session is consulted here.
 */
fun Context.signInToJoinLoyalty() {
    AnalyticsClickEvent("Rewards Learn More Interstitial Anonymous",
                        "Rewards Sign in to activate",
                        "Link", "Tap", "None").also { input ->
        Analytics.trackEvent(input)
    }
    startActivity(LoginActivity.getLoginActivityIntent(this, false, true, true, "LoyaltyBanner"))
}
