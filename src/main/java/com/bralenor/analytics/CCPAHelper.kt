package com.bralenor.analytics

import android.app.Application
import android.content.Context
import android.content.Intent
import com.bralenor.analytics.facebook.FacebookAnalyticsProcessor
import com.bralenor.helper.PreferenceProvider
import com.usebutton.merchant.ButtonMerchant
import com.usebutton.merchant.Order
import com.usebutton.merchant.PostInstallIntentListener
import com.usebutton.merchant.UserActivityListener

/**
 * Method to setup various analytics providers like Facebook, Button, Branch, etc
 * @param application application instance for the analytics providers
 *
 * Note : In cases where customer opts out under the California Consumer Privacy Act,
 * we do not send any consumer data
 * to analytics providers like Branch, Button, etc
 */
fun ccpaAppLevelAnalyticsSetUp(application: Application) {
    // When the customer has opted out, only Facebook is set up, in its disabled mode, and Button,
    // Branch and Firebase are never initialised.
    if (PreferenceProvider.getPreferencesHelper().isCCPACustomerOptedOut()) {
        FacebookAnalyticsProcessor().setUpDisabled()
        return
    }
    FacebookAnalyticsProcessor().setUp(application)

    // Configure the Button merchant library with the application id
    ButtonMerchant.configure(application, BUTTON_ID)

    BranchAnalyticsProcessor().setUp(application)
    FirebaseLogger().setUp()
}

/**
 *
 * @param context Application Context needed for Button
 * @param intent  Intent checked for a Button ref token and test markers
 * @param listener Button Merchant Track Intent calls back with the result of the post-install deep link check
 * Note : In cases where customer opts out under the California Consumer Privacy Act,
 * we do not send any consumer data
 * to analytics providers like Branch, Button, etc
 */
@Suppress("DEPRECATION")
fun ccpaButtonMerchantTrackIntent(context: Context, intent: Intent, listener: PostInstallIntentListener) {
    // Nothing is read from the intent or reported when the customer has opted out, and the
    // listener is not called.
    if (!PreferenceProvider.getPreferencesHelper().isCCPACustomerOptedOut()) {
        // Save the Button ref token of an opened link and report the link as opened
        ButtonMerchant.trackIncomingIntent(context, intent)

        // Check for a deferred deep link once, shortly after the app was installed
        ButtonMerchant.handlePostInstallIntent(context, listener)
    }
}

/**
 * Button Merchant order tracking, which is no longer supported by Button; only the listener is notified
 * @param context Application Context needed for Button
 * @param order  Order to be tracked
 * @param userActivityListener Interface.Button Track Order has this listener to get callback functions
 *
 * Note : In cases where customer opts out under the California Consumer Privacy Act,
 * we do not send any consumer data
 * to analytics providers like Branch, Button, etc
 */
fun ccpaButtonMerchantTrackOrder(context: Context, order: Order, userActivityListener: UserActivityListener?) {
    if (!PreferenceProvider.getPreferencesHelper().isCCPACustomerOptedOut()) {
        @Suppress("DEPRECATION")
        ButtonMerchant.trackOrder(context, order, userActivityListener)
    }
}

/**
 * @param context Application context for getting Button Merchant
 * Note : In cases where customer opts out under the California Consumer Privacy Act,
 * we do not send any consumer data
 * to analytics providers like Branch, Button, etc
 */
fun ccpaGetButtonMerchantAttributionToken(context: Context): String? {
    // Returns null for opted-out customers, so callers must handle a missing token.
    return if (!PreferenceProvider.getPreferencesHelper().isCCPACustomerOptedOut()) {
        ButtonMerchant.getAttributionToken(context)
    } else {
        null
    }
}

private const val BUTTON_ID = "app-XXXXXXXXXXXXXXXX" //Button Provider
