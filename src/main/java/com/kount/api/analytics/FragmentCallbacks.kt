/*
 * Turns fragment resume and pause into analytics requests built from the shared AnalyticsState. On
 * resume it stamps the session, start time and fragment class name, and reuses or creates the
 * event. It then fills in device, app and network details and queues a request when an endpoint is
 * set and the body is non-empty. Last, it attaches a ViewEventTracker to the fragment view. On
 * pause it detaches these callbacks from the manager, folds any pending input session into the
 * event, and sets the end time and duration from the resume start. It then queues another request.
 * Both handlers record exceptions under this class's name in AnalyticsState.errors instead of
 * throwing.
 */
package com.kount.api.analytics

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.kount.api.analytics.model.AnalyticsErrorLog
import com.kount.api.analytics.model.AnalyticsEvent2
import com.kount.api.analytics.network.NetworkRequest2
import com.kount.api.analytics.network.RequestQueue
import com.kount.api.analytics.utils.AnalyticsUtils

import java.util.ArrayList

/**
 * Fragment lifecycle callbacks that record when a fragment is shown and left,
 * and send the resulting event.
 */
class FragmentCallbacks(val state: FragmentMonitor) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, fragment : Fragment) {
        // The activity comes from the monitor, not the fragment; if it is null, the non-null
        // assertions below throw into the catch and nothing is sent.
        val activity = state.activity as Activity?
        try {

            var fragmentView = fragment.view

            // A fragment resumed before it has a view records nothing.
            if (fragmentView != null) {
                var event = AnalyticsState.analyticsEvent
                // onFragmentPaused later reads these three globals for startTime, viewName and the
                // duration.
                AnalyticsState.sessionId = AnalyticsUtils.getCurrentSessionId()
                AnalyticsState.focusStartTime = System.currentTimeMillis()
                AnalyticsState.focusedViewName = fragment.javaClass.simpleName
                AnalyticsState.analyticsEvent =
                    if( event != null) event  else AnalyticsEvent2()
                ActivityMonitor(activity!!).capture()
                AnalyticsUtils.collectDeviceInfo(AnalyticsState.analyticsEvent,activity!!)
                AnalyticsUtils.collectAppInfo(AnalyticsState.analyticsEvent!!,activity)
                AnalyticsState.analyticsEvent!!.networkType = AnalyticsUtils.networkType()
                AnalyticsState.analyticsEvent!!.startTime = AnalyticsState.focusStartTime
                AnalyticsState.analyticsEvent!!.viewName = AnalyticsState.focusedViewName
                // buildRequestBody takes no arguments, so it is called only after the shared event
                // has been filled in above.
                val jsonData = AnalyticsUtils.buildRequestBody()
                if (AnalyticsState.endpoint != null && jsonData.isNotEmpty()) {
                    RequestQueue.get(activity).add(NetworkRequest2(jsonData,
                        AnalyticsState.endpoint!!
                    ))
                }
                val context = fragment.context
                // Only a fragment with both a view and a context gets a tracker, and the instance
                // is not kept here.
                if (context != null) {
                    ViewEventTracker(fragmentView, context)
                }
            }
        } catch (e: Exception) {
            // Errors are keyed by this class name, so a later failure replaces the entry left by
            // an earlier one.
            AnalyticsState.errors!![FragmentCallbacks::class.java.simpleName] =
                AnalyticsErrorLog(e.toString(),e.localizedMessage)
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        val activity = state.activity as Activity?
        try {
            // The flag makes the unregister run once; after the first pause this instance gets no
            // more fragment callbacks until something registers it again and sets the flag.
            if (AnalyticsState.callbacksRegistered) {
                fm.unregisterFragmentLifecycleCallbacks(state.callbacks)
                AnalyticsState.callbacksRegistered = false
            }

            AnalyticsState.analyticsEvent = if ((AnalyticsState.analyticsEvent != null) ) AnalyticsState.analyticsEvent else  AnalyticsEvent2()

            // The pending session is handed over once: it is appended to inputSessions, which is
            // created on first use, then cleared so a later pause cannot add it twice.
            if (ViewEventTracker.pendingSession != null) {
                AnalyticsState.analyticsEvent = if ((AnalyticsState.analyticsEvent != null)) AnalyticsState.analyticsEvent else AnalyticsEvent2()

                if (AnalyticsState.analyticsEvent!!.inputSessions == null) {
                    AnalyticsState.analyticsEvent!!.inputSessions = ArrayList()
                }
                AnalyticsState.analyticsEvent!!.inputSessions?.add(ViewEventTracker.pendingSession!!)
                ViewEventTracker.pendingSession = null
            }

            AnalyticsState.analyticsEvent!!.eventType = "Tapped"

            AnalyticsState.analyticsEvent!!.endTime = System.currentTimeMillis()
            AnalyticsState.analyticsEvent!!.timestamp = System.currentTimeMillis()
            AnalyticsState.analyticsEvent!!.startTime = AnalyticsState.focusStartTime
            AnalyticsState.analyticsEvent!!.viewName = AnalyticsState.focusedViewName
            // Duration is the end time minus the resume start, narrowed to Int; for example, a
            // start of 1000 ms and an end of 4500 ms give 3500. If no resume set focusStartTime,
            // the assertion throws and the error is logged instead.
            AnalyticsState.analyticsEvent!!.duration = (AnalyticsState.analyticsEvent!!.endTime!! - AnalyticsState.focusStartTime!!).toInt()
            val jsonData = AnalyticsUtils.buildRequestBody()
            if (AnalyticsState.endpoint != null && jsonData.isNotEmpty()) {
                RequestQueue.get(activity).add(NetworkRequest2(jsonData,
                    AnalyticsState.endpoint!!
                ))
            }
        } catch (e: Exception) {
            AnalyticsState.errors!![FragmentCallbacks::class.java.simpleName] =
                AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }
    }
}
