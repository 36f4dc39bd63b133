/*
 * Runs one deferred action chosen by an integer kind, using two untyped arguments that each branch
 * casts to the types it expects. Kinds 0 to 5 pass straight through to static helpers on app
 * screens and services. The other branches drive SDK work such as token refresh, event batching,
 * kit detection, date-format errors and streaming connections, and any value outside 0 to 28 falls
 * to the last branch. The runnable keeps no state of its own between runs. Each branch touches
 * only the objects it is given or the static members of the classes it calls. If an argument has
 * the wrong type for its kind, the branch fails at run time with ClassCastException.
 */
package com.bralenor.common

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.digitalwallet.components.BonusChallengePressStartButton
import com.bralenor.product.menu.fragment.CouponsMenuListFragment
import com.bralenor.product.menu.fragment.RecentlyOrderedItemsMMFragment
import com.bralenor.tracker.service.TrackerServiceController
import com.vallerel.databinding.FragmentRecentlyOrderedItemsBinding
import com.facebook.AccessToken
import com.facebook.appevents.e
import com.facebook.appevents.h
import com.facebook.appevents.i
import com.facebook.appevents.iap.g
import com.facebook.appevents.j
import com.facebook.appevents.o
import com.facebook.appevents.s
import com.facebook.f
import com.facebook.p
import com.facebook.u
import com.facebook.v
import com.google.android.libraries.places.internal.re0
import com.google.android.material.R
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.launchdarkly.sdk.android.f0
import com.launchdarkly.sdk.android.k0
import com.launchdarkly.sdk.android.n
import com.launchdarkly.sdk.android.o0
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.r
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Timer
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Runnable that performs one of several deferred actions, chosen by [kind], on its two arguments.
 */
class DialogAlertRunnable(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Runnable {

    /**
     * The caller must pair each kind with the argument types that its branch casts to. Nothing
     * checks the kind and the arguments against each other before the cast.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 to 5 only cast the arguments and forward them to a static helper on the
            // first argument's class, with the second argument as that helper's input.
            0 -> BaseDialogFragment.showSimpleAlertDialogOnUiThread(firstArg as BaseDialogFragment, secondArg as SimpleAlertDialog)
            1 -> BaseFragment.showSimpleAlertDialogOnUiThread(firstArg as BaseFragment, secondArg as SimpleAlertDialog)
            2 -> BonusChallengePressStartButton.startFadeAnimation(firstArg as BonusChallengePressStartButton, secondArg as View)
            3 -> CouponsMenuListFragment.captureBannerLocationAndHide(firstArg as CouponsMenuListFragment, secondArg as IntArray)
            4 -> RecentlyOrderedItemsMMFragment.captureTopMargin(firstArg as RecentlyOrderedItemsMMFragment, secondArg as FragmentRecentlyOrderedItemsBinding)
            5 -> TrackerServiceController.startPollingCoroutine(firstArg as TrackerServiceController, secondArg as CoroutineScope)
            6 -> {
                // All queued pairs are invoked first, each with its partner as the argument,
                // before any token callback in the batch is handled.
                val requestBatch = secondArg as u
                for (pair in (firstArg as ArrayList<Pair<*, *>>)) {
                    val p = pair.first as p

                    val firstArgument = pair.second as v
                    p.a(firstArgument)
                }

                // The finally block clears each callback's in-progress flag on every path,
                // including the continue statements below. A skipped callback therefore never
                // leaves a refresh marked as running.
                val callbacks = requestBatch.g as ArrayList<com.facebook.d>
                for (callback in callbacks) {
                    val refreshResult = callback.a
                    val token = callback.b
                    val attemptedRefresh = callback.c
                    var permissions: Set<String>? = callback.d
                    var declinedPermissions: Set<String>? = callback.e
                    var expiredPermissions: Set<String>? = callback.f
                    val refreshInProgress = callback.g.d
                    var newAccessToken = refreshResult.c as String?
                    val expiresAt = refreshResult.a_4
                    val dataAccessExpirationTime = refreshResult.d as Long?
                    var graphDomain = refreshResult.e as String?

                    try {
                        val manager = f.f
                        // If the manager holds no current token, there is nothing to update and
                        // the callback is skipped.
                        if (manager.r().c == null) {
                            continue
                        }
                        // only update the token if it still belongs to the same user
                        if (manager.r().c?.l_2 !== token.l_2) {
                            continue
                        }
                        // When no refresh was attempted and the result has neither a new token
                        // string nor an expiry, there is nothing to apply.
                        if (!attemptedRefresh.get() && newAccessToken == null && expiresAt == 0) {
                            continue
                        }
                        // An absolute expiry in epoch seconds takes priority. Otherwise a relative
                        // expiry in seconds is added to the current time, and otherwise the old
                        // expiry stays. For example, an absolute value of 0 and a relative value
                        // of 3600 give now plus 3,600,000 ms.
                        var expires = token.d
                        if (refreshResult.a_4 != 0) {
                            expires = Date(refreshResult.a_4 * 1000L)
                        } else if (refreshResult.b_3 != 0) {
                            val now = Date().time
                            expires = Date(refreshResult.b_3 * 1000L + now)
                        }
                        // Each missing field falls back to the old token's value, so the new token
                        // differs only where the refresh result supplied data.
                        if (newAccessToken == null) {
                            newAccessToken = token.h_2
                        }
                        // The permission sets from the callback are kept only when a refresh was
                        // attempted. Otherwise all three are replaced by the old token's sets.
                        if (!attemptedRefresh.get()) {
                            permissions = token.e
                        }
                        if (!attemptedRefresh.get()) {
                            declinedPermissions = token.f
                        }
                        if (!attemptedRefresh.get()) {
                            expiredPermissions = token.g_2
                        }
                        val lastRefresh = Date()
                        // This value is also in epoch seconds, and a null keeps the old token's
                        // data-access expiry.
                        val dataAccessExpiration =
                            if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else token.m
                        if (graphDomain == null) {
                            graphDomain = token.n
                        }
                        val newToken = AccessToken(
                            newAccessToken,
                            token.k,
                            token.l_2,
                            permissions as Collection<String>?,
                            declinedPermissions as Collection<String>?,
                            expiredPermissions as Collection<String>?,
                            token.i,
                            expires,
                            lastRefresh,
                            dataAccessExpiration,
                            graphDomain
                        )
                        // lastRefresh was stamped with the current time just before this hand-off,
                        // so each applied refresh records when it ran.
                        manager.r().c(newToken, true)
                    } finally {
                        refreshInProgress.set(false)
                    }
                }
            }
            7 -> {
                // Records the event under its key and then takes one of two paths. If the store
                // holds more than 100 entries and the mode from D() is not EXPLICIT_ONLY, it takes
                // the EVENT_THRESHOLD path at once. Otherwise it schedules a delayed task, but
                // only when none is stored yet.
                val accessTokenAppId = firstArg as com.facebook.appevents.b?

                val appEvent = secondArg as e?
                if (com.facebook.internal.instrument.crashshield.a.b(h::class.java)) {
                    return
                }

                try {
                    val store = h.a_4
                    // The lock covers only the add. The size check below reads the store outside
                    // it.
                    synchronized(store) {
                        val plannedSession = store.d(accessTokenAppId)
                        plannedSession?.a(appEvent)
                    }
                    if (com.google.android.material.shape.e.D() != j.EXPLICIT_ONLY && h.a_4.c() > 100) {
                        h.d(o.EVENT_THRESHOLD)
                    } else if (h.c_3 == null) {
                        // The handle is kept in c_3, so while it is set this branch schedules no
                        // second task. A burst of events below the threshold therefore shares one
                        // task, which runs 15 seconds after the first of them.
                        h.c_3 = h.b.schedule(h.d, 15L, TimeUnit.SECONDS)
                    }
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(h::class.java, t)
                }
            }

            8 -> {
                val accessTokenAppId = firstArg as com.facebook.appevents.b?

                val sessionState = secondArg as s?

                if (com.facebook.internal.instrument.crashshield.a.b(h::class.java)) {
                    return
                }
                try {
                    // The key and session state go unchanged to i.m, and failures are reported
                    // under class h rather than i.
                    i.m(accessTokenAppId, sessionState)
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(h::class.java, t)
                }
            }
            9 -> {
                // Checks which optional modules and billing classes are on the classpath, and logs
                // an initialization event only when the detected set differs from the one stored
                // last time.
                val context = firstArg as Context

                val logger = secondArg as com.facebook.appevents.l

                val params = Bundle()
                // The two arrays run in parallel: position k in classes matches position k in keys
                // and bit k in the mask. They must keep the same length and order, or a loaded
                // class would set the wrong key and bit.
                val classes = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val keys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var kitsBitmask = 0
                var i = 0
                // The loop ends once the index reaches classes.size. For example, if only the
                // first two classes load, params gets the first two keys set to 1 and the mask
                // becomes binary 11, which is 3.
                while (true) {
                    val index = i++
                    if (index >= classes.size) {
                        break
                    }
                    val clazz = classes[index]
                    val key = keys[index]
                    try {
                        Class.forName(clazz)
                        params.putInt(key, 1)
                        kitsBitmask = kitsBitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                        // kit not included in the app
                    }
                }
                // Mode 0 is Context.MODE_PRIVATE.
                val sharedPreferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences", 0
                )
                // The mask is saved before logging. A later run with the same kits finds it equal
                // and logs nothing, whether or not this log succeeded.
                if (sharedPreferences.getInt("kitsBitmask", 0) != kitsBitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", kitsBitmask).apply()
                    // Here the shield is checked against the logger instance, not a class.
                    if (com.facebook.internal.instrument.crashshield.a.b(logger)) {
                        return
                    }
                    try {
                        logger.e(
                            "fb_sdk_initialize",
                            null,
                            params,
                            true,
                            com.facebook.appevents.internal.c.b()
                        )
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(logger, t)
                    }
                }
            }
            10 -> {
                // Only an EditText root acts. Any other view, or a null one, does nothing, and a
                // null second argument throws inside the try, where the shield catches it.
                val rootView = firstArg as View?

                val view = secondArg as com.facebook.appevents.aam.d?

                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.aam.d::class.java)) {
                    return
                }
                try {
                    if (rootView is EditText) {
                        view!!.b(rootView)
                    }
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.aam.d::class.java, t)
                }
            }
            11 -> {
                // Uses two static collections and a counter. A key found in o.a ends the run. A
                // key in o.b either clears the list from o.b() and resets the counter once it has
                // reached 5, or prepends the data and adds one. For example, at a count of 4 the
                // data is prepended and the count becomes 5, and the next matching run clears the
                // list and sets the count to 0.
                val switchCounts = firstArg as Int?

                val data = secondArg as List<*>?

                if (com.facebook.appevents.cloudbridge.o.a.contains(switchCounts)) {
                    return
                }
                // This branch has no shield, so a null data list or a failed cast here throws to
                // the caller.
                if (com.facebook.appevents.cloudbridge.o.b.contains(switchCounts)) {
                    if (com.facebook.appevents.cloudbridge.o.e >= 5) {
                        (com.facebook.appevents.cloudbridge.o.b() as MutableList<*>).clear()
                        com.facebook.appevents.cloudbridge.o.e = 0
                    } else {
                        (com.facebook.appevents.cloudbridge.o.b() as MutableList<Any?>).addAll(
                            0,
                            data!!
                        )
                        com.facebook.appevents.cloudbridge.o.e++
                    }
                }
            }
            12 -> {
                // A new logger is built on every run, and the event name and bundle are passed
                // through unchanged, nulls included.
                val eventName = firstArg as String?

                val params = secondArg as Bundle?

                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.c::class.java)) {
                    return
                }
                try {
                    val context = com.facebook.l.a()
                    val eventsLogger = com.facebook.appevents.l(context, null)
                    eventsLogger.d(eventName, params)
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.c::class.java, t)
                }
            }
            13 -> {
                // Any timer already stored on the callback is cancelled before a new one is
                // stored, so repeated runs replace timers instead of adding them. The task runs at
                // once and then every 1000 ms. Clearing d_3 also means that the next kind-14 run
                // sees a checksum mismatch and calls b.
                val callback = firstArg as com.facebook.appevents.codeless.j?

                val onRnTask = secondArg as com.adobe.mobile.d?

                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.j::class.java)) {
                    return
                }
                try {
                    try {
                        callback!!.c?.cancel()
                        callback.d_3 = null
                        val t = Timer()
                        t.scheduleAtFixedRate(onRnTask, 0, 1000L)
                        callback.c = t
                    } catch (ex: Exception) {
                        // A scheduling error is only logged. Other Throwables still go to the
                        // shield.
                        Log.e(com.facebook.appevents.codeless.j.e, "Error scheduling indexing job", ex)
                    }
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.j::class.java, t)
                }
            }
            14 -> {
                // The app id is hashed with MD5 into a 32-character lowercase hex string, high
                // nibble first for each byte. task.b is called only when that checksum is missing
                // or differs from the value stored in d_3, so an unchanged id with a stored
                // checksum sends nothing.
                val appId = firstArg as String?

                val task = secondArg as com.facebook.appevents.codeless.j?

                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.j::class.java)) {
                    return
                }
                try {
                    var checksum: String? = null
                    try {
                        val digest = MessageDigest.getInstance("MD5")
                        digest.update(appId!!.toByteArray(charset = kotlin.text.a.a))
                        val raw = digest.digest()
                        val builder = StringBuilder()
                        for (b in raw) {
                            // Masking after the shift drops the sign extension of negative bytes.
                            // For example, byte 0xAB becomes 0xFFFFFFAB as an int, shifts to
                            // 0xFFFFFFFA, masks to 0xA, and appends "a" and then "b".
                            builder.append(Integer.toHexString((b.toInt() shr 4) and 0x0F))
                            builder.append(Integer.toHexString(((b.toInt()) and 0x0F)))
                        }
                        checksum = builder.toString()
                    } catch (ignored: NoSuchAlgorithmException) {
                    }
                    val accessToken = com.tealium.library.u.j()
                    if (checksum == null || checksum != task!!.d_3) {
                        task!!.b(
                            androidx.media3.common.audio.b.f(appId, accessToken, com.facebook.l.b()),
                            checksum
                        )
                    }
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.j::class.java, t)
                }
            }
            15 -> {
                // d receives a new ArrayList built from r, so adding to or removing from r
                // afterwards does not change the list d is working on.
                val callback = firstArg as g?

                val result = secondArg as androidx.compose.ui.platform.j?

                if (com.facebook.internal.instrument.crashshield.a.b(g::class.java)) {
                    return
                }
                try {
                    val listCopy = callback!!.r
                    callback.d(ArrayList(listCopy), result)
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(g::class.java, t)
                }
            }
            16 -> {
                // The single event is wrapped in a list and sent under CUSTOM_APP_EVENTS. The
                // inner shield handles failures of the send, and the outer one handles anything
                // raised before it.
                val applicationId = firstArg as String?

                val appEvent = secondArg as e?

                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.ondeviceprocessing.a::class.java)) {
                    return
                }
                try {
                    val appEventList = listOf(appEvent)
                    if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.ondeviceprocessing.f::class.java)) {
                        return
                    }
                    try {
                        com.facebook.appevents.ondeviceprocessing.f.a_4.b(
                            com.facebook.appevents.ondeviceprocessing.c.CUSTOM_APP_EVENTS,
                            applicationId,
                            appEventList
                        )
                    } catch (t: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.ondeviceprocessing.f::class.java, t)
                    }
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.ondeviceprocessing.a::class.java, t)
                }
            }
            17 -> {
                // An empty float array is passed as the third argument, and no shield wraps this
                // call.
                val pathId = firstArg as String?

                val buttonText = secondArg as String

                com.facebook.appevents.suggestedevents.a.j(
                    pathId,
                    buttonText,
                    FloatArray(0)
                )
            }
            18 -> {
                // Passing false as needsReschedule tells the platform that this job is done and
                // should not be rescheduled.
                val service = firstArg as JobInfoSchedulerService

                val params = secondArg as JobParameters?

                service.jobFinished(params, false)
            }
            19 -> {
                // Builds a three-line error on the text field: the invalid-format message, the
                // rejected input, and an example date from b0.f() written in the expected format.
                // It then calls a().
                val dateFormat = firstArg as com.google.android.material.datepicker.g

                val input = secondArg as String

                val inputTextLayout = dateFormat.d

                val format = dateFormat.f

                val context = inputTextLayout.context
                val dateString = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces become U+00A0 no-break spaces, so neither the input nor the example wraps
                // inside the error. For example, "12 05" stays as one unbroken token.
                val useString = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    input.replace(' ', '\u00A0')
                )
                val exampleString = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_example),
                    format.format(
                        Date(com.google.android.material.datepicker.b0.f().timeInMillis)
                    )
                        .replace(' ', '\u00A0')
                )

                val error = java.lang.StringBuilder()
                    .append(dateString)
                    .append("\n")
                    .append(useString)
                    .append("\n")
                    .append(exampleString)
                    .toString()

                inputTextLayout.error = error
                dateFormat.a()
            }

            20 -> {
                // Kinds 20 to 23 forward both arguments unchanged to a static helper on the named
                // class, with no cast checks beyond the nullable casts.
                val metadata = firstArg as UserMetadata?

                val keysAndValues = secondArg as List<*>?

                UserMetadata.b(metadata, keysAndValues)
            }

            21 -> {
                val deviceCacheManager = firstArg as DeviceCacheManager?

                val applicationContext = secondArg as Context?

                DeviceCacheManager.a(deviceCacheManager, applicationContext)
            }

            22 -> {
                val trace = firstArg as AppStartTrace?

                val tracemetric = secondArg as TraceMetric.Builder?

                AppStartTrace.a(trace, tracemetric)
            }

            23 -> {
                val schedulingSynchronizer = firstArg as r?

                val configUpdate = secondArg as ConfigUpdate?

                `RemoteConfigKt$configUpdates$1$registration$1`.a(schedulingSynchronizer, configUpdate)
            }

            24 -> {
                // The exception, which may be null, goes to E on the same instance.
                val thread = firstArg as re0

                val sourceReference = secondArg as Exception?

                thread.E(sourceReference)
            }

            25 -> {
                // The message goes to the handler stored in f_2. An Exception from that handler is
                // passed to D on the same source instead of escaping, while other Throwables still
                // propagate.
                val source = firstArg as re0

                val message = secondArg as String?

                try {
                    (source.f_2 as com.launchdarkly.eventsource.e).a(message)
                } catch (ex: Exception) {
                    source.D(ex)
                }
            }

            26 -> {
                // The task, which may be null, is handed to the connection-mode callback without
                // being checked.
                val callback = firstArg as f0

                val task = secondArg as com.launchdarkly.sdk.android.i?

                callback.onConnectionModeChanged(task)
            }

            27 -> {
                // Counts down listener.e. While it is positive, the count drops by one and n.b
                // runs again with the result. At 0, the stored future is taken out atomically and
                // cancelled with interruption. For example, a count of 2 allows two more calls,
                // and the third run cancels. Because getAndSet(null) takes the future out, only
                // the first run at 0 cancels it, and later runs find null.
                val listener = firstArg as k0

                val result = secondArg as com.launchdarkly.sdk.android.l?

                if (listener.e > 0) {
                    listener.e--
                    n.b(
                        listener.f,
                        listener.a,
                        listener.b,
                        result,
                        listener.h
                    )
                } else {
                    val future: Future<*>? = listener.i.getAndSet(null)
                    future?.cancel(true)
                }
            }

            28 -> {
                val callback = firstArg as o0

                val completionHandler = secondArg as com.launchdarkly.sdk.android.subsystems.a?

                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                // Closing and clearing a_4 and resetting h_2 happen under the callback's lock, so
                // code that also synchronizes on the callback sees them as one step. The
                // completion handler is called only after the lock is released.
                synchronized(callback) {
                    if (callback.a_4 != null) {
                        callback.a_4!!.close()
                    }

                    callback.h_2 = false
                    callback.a_4 = null

                    callback.l.a("Stopped.")
                }

                completionHandler?.onSuccess(null)
            }
            else -> {
                // Any kind outside 0 to 28 lands here, negative values included, and both
                // arguments are forwarded to the static helper on class h.
                val pushRegistrationManager = firstArg as com.salesforce.marketingcloud.push.h?

                val intent = secondArg as List<*>?
                com.salesforce.marketingcloud.push.h.b(pushRegistrationManager, intent)
            }
        }
    }
}
