/*
 * Logs activity lifecycle events to Crashlytics, limits Marketing Cloud in-app messages to the
 * home screen, and reacts when the app comes back to the foreground. The activity callbacks keep
 * currentActivity and the appInForeground flag up to date. onTrimMemory clears the flag when the
 * UI is hidden, so the next onActivityResumed counts as a return and clears credit card timeout
 * state on the session. The in-app message listener is registered at construction and reads
 * currentActivity each time the SDK asks whether to show a message.
 */
package com.bralenor

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.checkout.CreditCardTimeoutHelper
import com.bralenor.factory.Factory
import com.bralenor.loadingscreen.HomeActivity
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

/**
 * This class helps us understand app state transitions such as when it resumes from being in the
 * background.
 */
class AppLifecycleHandler : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * The most recently created activity.
     */
    private lateinit var currentActivity: Activity

    /**
     * Set by the first resume after the UI was hidden, and cleared only by TRIM_MEMORY_UI_HIDDEN,
     * so moving between screens inside the app leaves it true.
     */
    private var appInForeground = false

    init {
        // Runs in the constructor, so the listener is requested as soon as the handler exists; the
        // SDK calls the lambda once it is ready.
        handleInAppMessaging()
    }

    private fun handleInAppMessaging() {
        SFMCSdk.requestSdk { sdk: SFMCSdk ->
            sdk.mp { pushModule: PushModuleInterface ->
                pushModule.inAppMessageManager.setInAppMessageListener(object : InAppMessageManager.EventListener {

                    override fun didShowMessage(message: InAppMessage) {
                        LogUtil.d("SF-PUSH", "inAppMessageManager.didShowMessage: id: ${message.id}")
                        Factory.appManager.inAppMessageId = null
                    }

                    override fun didCloseMessage(message: InAppMessage) {
                        LogUtil.d("SF-PUSH", "inAppMessageManager.didShowMessage: id: ${message.id}")
                    }

                    override fun shouldShowMessage(message: InAppMessage): Boolean {
                        val current = currentActivity
                        // Only HomeActivity counts. Because currentActivity tracks creation rather
                        // than resume, going back to HomeActivity from a screen created after it
                        // still reads as that other screen.
                        val shouldShowMessage = current is HomeActivity
                        LogUtil.d("SF-PUSH", "inAppMessageManager.shouldShowMessage: $shouldShowMessage id: ${message.id}")
                        // The id is recorded whether or not the message is shown, and
                        // didShowMessage sets it back to null once a message is displayed.
                        Factory.appManager.inAppMessageId = message.id
                        return shouldShowMessage
                    }
                })
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        val cn = activity.javaClass.simpleName
        // Updated only on creation, so this holds the last activity created, not necessarily the
        // visible one.
        currentActivity = activity
        CrashlyticsUtil.logEvent("$cn $ON_CREATED")
    }

    override fun onActivityStarted(activity: Activity) {
        val cn = activity.javaClass.simpleName
        CrashlyticsUtil.logEvent("$cn $ON_STARTED")
    }

    override fun onActivityResumed(activity: Activity) {
        // For example, the UI was hidden (flag false) and HomeActivity resumes: the flag becomes
        // true and the timeout state is cleared once; later activity resumes skip this block.
        if (!appInForeground) {
            appInForeground = true
            CreditCardTimeoutHelper.clearOnAppBackgrounded(Factory.appManager.session)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        val cn = activity.javaClass.simpleName
        CrashlyticsUtil.logEvent("$cn $ON_STOPPED")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Logging failures here are caught (kept as a failed result), so destroy callbacks never throw.
        try {
            val cn = activity.javaClass.simpleName
            CrashlyticsUtil.logEvent("$cn $ON_DESTROYED")
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {
        LogUtil.d(APP_MEMORY, "onTrimMemory - $level")
        // Only these two levels change state; every other level is just logged above.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> appInForeground = false
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                // Finish every activity in the current task when memory runs out
                LogUtil.d(APP_MEMORY, "lowMemory() - finishAffinity()")
                try {
                    // Needs at least one activity to have been created first; an uninitialised
                    // lateinit throws here and is caught below.
                    currentActivity.finishAffinity()
                } catch (e: java.lang.Exception) {
                    LogUtil.e(APP_MEMORY, e.message)
                }
            }

            else -> {}
        }
    }

    /**
     * The first four are suffixes added to the activity's simple class name in Crashlytics events,
     * such as "HomeActivity on_created"; APP_MEMORY is the log tag for memory messages.
     */
    companion object {
        private const val ON_STARTED = "on_started"
        private const val ON_STOPPED = "on_stopped"
        private const val ON_DESTROYED = "on_destroyed"
        private const val ON_CREATED = "on_created"
        private const val APP_MEMORY = "App-Memory"
    }

}
