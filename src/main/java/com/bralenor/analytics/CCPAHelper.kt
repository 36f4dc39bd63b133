package com.bralenor.analytics

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.util.Log
import androidx.compose.ui.text.input.p
import androidx.emoji2.text.o
import com.bumptech.glide.load.model.stream.a
import com.bralenor.analytics.facebook.FacebookAnalyticsProcessor
import com.bralenor.helper.PreferenceProvider
import com.google.android.libraries.places.internal.ei
import com.google.android.libraries.places.internal.nx
import com.google.android.libraries.places.internal.re0
import com.rallelio.merchant.b
import com.rallelio.merchant.c
import com.rallelio.merchant.e
import com.rallelio.merchant.f
import com.rallelio.merchant.h
import com.rallelio.merchant.i
import com.rallelio.merchant.j
import com.rallelio.merchant.m
import com.rallelio.merchant.t
import org.json.JSONException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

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
    val merchantCore = c.a(application)
    val appIdPattern = f.b
    // An invalid id only logs an error here; the same check below then leaves the connection
    // without an id or endpoint.
    if (!appIdPattern.matcher(BUTTON_ID).matches()) {
        Log.e(
            b.d,
            "Application ID [$BUTTON_ID] is not valid. You can find your Application ID in the dashboard by logging in at https://app.rallelio.com/"
        )
    }
    val pendingTasks = merchantCore.e
    // Marks the merchant as ready so later report tasks are submitted at once instead of being
    // queued.
    merchantCore.d = true
    val connectionManager = merchantCore.a.b as h
    if (appIdPattern.matcher(BUTTON_ID).matches()) {
        connectionManager.a = BUTTON_ID
        connectionManager.b_3 = "https://$BUTTON_ID.mobileapi.rallelio.com"
    }
    // Run the tasks that were queued while the application id was unavailable
    for (task in pendingTasks) {
        // Tasks queued before the id was set are submitted now, and the queue is cleared so none
        // runs twice.
        merchantCore.c.submit(task as m)
    }
    pendingTasks.clear()
    val buttonCallbacks = c.b
    c.a(application)
    val pendingCallbacks = buttonCallbacks.b as CopyOnWriteArrayList<*>
    val iterator = pendingCallbacks.iterator()
    // Any callback left pending at this point makes setup throw instead of silently dropping it.
    if (iterator.hasNext()) {
        throw p.c(iterator)
    }
    pendingCallbacks.clear()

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
fun ccpaButtonMerchantTrackIntent(context: Context, intent: Intent, listener: com.rallelio.merchant.p) {
    // Nothing is read from the intent or reported when the customer has opted out, and the
    // listener is not called.
    if (!PreferenceProvider.getPreferencesHelper().isCCPACustomerOptedOut()) {
        // 1. load the instance of the merchant core
        val merchantCore = c.a(context)

        // 2. load the instance of the action handler
        val actionHandler = androidx.work.impl.model.e(context, merchantCore, nx(11))

        val buttonInternal = c.a
        val buttonMerchant = c.a(context)
        val deviceManager = c.b(context)
        val features = ei.b()

        val data = intent.data
        if (data != null) {
            // 3. see if there is a Button ref token on the intent and save it
            val refToken = data.getQueryParameter("btn_ref")
            // An empty btn_ref is treated like a missing one, so a stored token is never
            // overwritten with an empty value.
            if (refToken != null && refToken.isNotEmpty()) {
                buttonInternal.a(buttonMerchant, refToken)
                buttonInternal.c.set(true)
            }

            // 4. see if there are test markers in the intent
            val testData = intent.data
            if (testData != null) {
                val testEcho = testData.getQueryParameter("btn_test_echo")
                val pathSegments = testData.pathSegments
                // Test actions need a path of exactly two segments starting with "action", for
                // example /action/quit; btn_test_echo is checked only when the path does not
                // match.
                if (pathSegments != null && pathSegments.size == 2 && "action" == pathSegments[0]) {
                    when (pathSegments[1]) {
                        "test-post-install" -> {
                            val checkedDeferredDeepLink =
                                merchantCore.b.a.getBoolean("btn_checked_deferred_deep_link", false)
                            actionHandler.s(
                                Uri.Builder().scheme("button-brand-test").authority("action-response")
                                    .appendPath("test-post-install")
                                    .appendQueryParameter("success", checkedDeferredDeepLink.toString()).build()
                            )
                        }
                        "get-token" -> actionHandler.r("get-token")
                        "quit" -> if (actionHandler.s(
                                Uri.Builder().scheme("button-brand-test").authority("action-response")
                                    .appendPath("quit").build()
                            )
                        ) {
                            // The process is ended only if the quit response was handled.
                            android.os.Process.killProcess(android.os.Process.myPid())
                        }
                        "version" -> {
                            actionHandler.s(
                                Uri.Builder().scheme("button-brand-test").authority("action-response")
                                    .appendPath("version").appendQueryParameter("version", "1.6.1").build()
                            )
                        }
                    }
                } else if ("true" == testEcho) {
                    actionHandler.r("echo")
                }
            }

            // Report the opened deep link, keeping only the Button query parameters
            val builder = data.buildUpon().clearQuery()
            for (name in data.queryParameterNames) {
                // Only parameters starting with btn_, and from_landing or from_tracking in any
                // case, are kept in the reported URL; all others are dropped.
                if (!name.startsWith("btn_") && !"from_landing".equals(name, ignoreCase = true)
                    && !"from_tracking".equals(name, ignoreCase = true)
                ) {
                    continue
                }
                builder.appendQueryParameter(name, data.getQueryParameter(name))
            }
            val url = builder.build().toString()
            val attributionToken = buttonMerchant.a()
            val event = com.rallelio.merchant.l(i.DEEPLINK_OPENED, attributionToken)
            val urlProperty = j.URL.propertyName
            try {
                event.f_2.put(urlProperty, url)
            } catch (exception: JSONException) {
                Log.e("l", "Error adding property [$urlProperty] to event [${event.c}]", exception)
            }
            val reportTask = m(buttonMerchant.a, deviceManager, features, Collections.singletonList(event), a(event, 28), 0)
            // Until setup has marked the merchant ready, the report is queued and later submitted
            // by ccpaAppLevelAnalyticsSetUp.
            if (buttonMerchant.d) {
                buttonMerchant.c.submit(reportTask)
            } else {
                Log.d(e.f, "Application ID unavailable! Queueing Task.")
                buttonMerchant.e.add(reportTask)
            }
        }

        // Check for a deferred deep link once, shortly after the app was installed
        val linkInternal = c.a
        val linkMerchant = c.a(context)
        val linkDeviceManager = c.b(context)
        val linkFeatures = ei.b()
        val packageName = context.packageName
        val callbackExecutor = linkInternal.b
        val merchantConfig = linkMerchant.a
        val merchantStorage = linkMerchant.b
        // With no application id configured, the listener is called straight away and no deferred
        // link check runs.
        if ((merchantConfig.b as h).a == null) {
            callbackExecutor.execute(o(listener, 24))
            return
        }
        val packageInfo: PackageInfo? = linkDeviceManager.I()
        // A missing package info counts as a recent install; otherwise the window is 12 hours from
        // first install, for example 43,200,000 ms.
        val installedRecently = packageInfo == null ||
            TimeUnit.HOURS.toMillis(12L) + packageInfo.firstInstallTime >= System.currentTimeMillis()
        if (installedRecently && !merchantStorage.a.getBoolean("btn_checked_deferred_deep_link", false)) {
            // The flag is written before the request runs, so the deferred link is checked at most
            // once per install even if the request fails.
            merchantStorage.a.edit().putBoolean("btn_checked_deferred_deep_link", true).apply()
            val deepLinkCallback = re0(linkInternal, listener, packageName, linkMerchant)
            val currentConfig = linkMerchant.a
            val deepLinkTask = m(currentConfig, linkDeviceManager, linkFeatures, (currentConfig.b as h).a, deepLinkCallback, 1)
            linkMerchant.c.submit(deepLinkTask)
            return
        }
        // Outside the install window, or once already checked, the listener is still called so the
        // caller never waits forever.
        callbackExecutor.execute(o(listener, 25))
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
fun ccpaButtonMerchantTrackOrder(context: Context, order: com.rallelio.merchant.o, userActivityListener: t?) {
    if (!PreferenceProvider.getPreferencesHelper().isCCPACustomerOptedOut()) {
        if (userActivityListener != null) {
            // The Throwable is built but never thrown or logged, so the only visible effect is the
            // listener callback.
            Throwable("trackOrder(~) is no longer supported. You can safely remove your usage of this method.")
            userActivityListener.a()
        }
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
        c.a(context).a()
    } else {
        null
    }
}

private const val BUTTON_ID = "app-XXXXXXXXXXXXXXXX" //Button Provider
