/*
 * Ties analytics collection to activity lifecycle callbacks and keeps session data in the shared
 * AnalyticsState object. When a FragmentActivity with no fragments resumes while tracking is on, a
 * session opens: it gets a fresh id and start time, device and app info are gathered into the
 * event, a request body is built, and view tracking is attached. Pausing that activity flushes
 * view events, then records the end time and duration. Start and stop callbacks switch sensor
 * collection on and off and report to ActivityMonitor.
 */
package com.kount.api.analytics

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.kount.api.analytics.model.AnalyticsErrorLog
import com.kount.api.analytics.model.AnalyticsEvent2
import com.kount.api.analytics.utils.AnalyticsUtils

open class AnalyticsApplication : Application(),
        Application.ActivityLifecycleCallbacks {

    /**
     * Set on every activity creation and never cleared, so it holds the most recently created
     * activity; only onConfigurationChanged reads it.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // The flag is set before callbacks are registered, so it is already true when the first
        // activity callback arrives.
        AnalyticsState.setInitialized(true)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        // Only activities that are a FragmentActivity are tracked; any other activity is skipped
        // here.
        val fragmentActivity = activity as? FragmentActivity ?: return
        val fragmentManager = fragmentActivity.supportFragmentManager
        // An empty list from fragments together with active tracking starts a fresh session;
        // otherwise only the paused flag is cleared and fragment monitoring is registered.
        if (fragmentManager.fragments.isEmpty() && AnalyticsState.isTracking) {
            AnalyticsState.sessionId = AnalyticsUtils.generateSessionId()
            AnalyticsState.startTime = System.currentTimeMillis()
            AnalyticsState.localClassName = fragmentActivity.localClassName
            // A pending event is reused, and a new one is created only when none exists, so the
            // collectors below always receive a non-null event.
            AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
            ActivityMonitor(activity).capture()
            AnalyticsUtils.collectDeviceInfo(AnalyticsState.analyticsEvent, activity)
            AnalyticsUtils.collectAppInfo(AnalyticsState.analyticsEvent!!, activity)
            AnalyticsState.analyticsEvent!!.apply {
                environment = AnalyticsUtils.environment()
                startTime = AnalyticsState.startTime
                sessionId = AnalyticsState.sessionId
            }

            // Runs only after the event has its environment, start time and session id, which are
            // set just above.
            AnalyticsUtils.buildRequestBody()

            val rootView = ((activity).findViewById<View>(android.R.id.content) as ViewGroup)
                    .getChildAt(0)
            // Constructed for its side effects on the activity's root view
            ViewEventTracker(rootView, activity)
            return
        }
        AnalyticsState.isPaused = false
        FragmentMonitor(activity).register(fragmentManager)
    }

    override fun onActivityPaused(activity: Activity) {
        val fragmentManager = (activity as? FragmentActivity ?: return).supportFragmentManager
        if (fragmentManager.fragments.isEmpty() && AnalyticsState.isTracking) {
            AnalyticsState.analyticsEvent = AnalyticsState.analyticsEvent ?: AnalyticsEvent2()
            ViewEventTracker.flush()
            AnalyticsState.analyticsEvent!!.apply {
                sessionId = AnalyticsState.sessionId
                eventType = "Tapped"
                endTime = System.currentTimeMillis()
                timestamp = System.currentTimeMillis()
                startTime = AnalyticsState.startTime
                // Duration is the session length in milliseconds, cut down to Int. For example, a
                // start of 1000 and an end of 61000 gives 60000. AnalyticsState.startTime must
                // already be set, or the !! throws.
                duration = (endTime!! - AnalyticsState.startTime!!).toInt()
            }

            AnalyticsUtils.buildRequestBody()
        } else if (fragmentManager.fragments.isEmpty()) {
            // With tracking off, a pause with no fragments only marks the app as backgrounded and
            // builds no request.
            AnalyticsState.isBackgrounded = true
        }
        // Set on every pause of a FragmentActivity, whichever branch ran; other activities return
        // before reaching this line.
        AnalyticsState.isPaused = true
    }

    override fun onActivityStopped(activity: Activity) {
        SensorData.getInstance(activity).stop()
        ActivityMonitor.reportStopped(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            // SessionStarter runs before sensors start. Any exception in this block is stored in
            // AnalyticsState.errors under this class's simple name, so a later failure overwrites
            // an earlier entry.
            if(AnalyticsState.isNewSession) {
                SessionStarter(this).start()
            }
            SensorData.getInstance(activity).start()
            ActivityMonitor.reportStarted(activity)
        } catch (e: Exception) {
            AnalyticsState.errors!![this.javaClass.simpleName] =
                    AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Refresh the sensor data on a configuration change.
        if (currentActivity != null) {
            AnalyticsUtils.collectDeviceInfo(AnalyticsState.analyticsEvent,
                    currentActivity!!)
        }
    }
}
