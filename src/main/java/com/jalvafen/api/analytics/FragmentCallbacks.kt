package com.jalvafen.api.analytics

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.impl.model.c
import androidx.work.impl.model.n

import com.jalvafen.api.analytics.model.AnalyticsErrorLog
import com.jalvafen.api.analytics.model.AnalyticsEvent2
import com.jalvafen.api.analytics.network.NetworkRequest2
import com.jalvafen.api.analytics.utils.AnalyticsUtils

import java.util.ArrayList

import kotlin.reflect.l0

/**
 * Fragment lifecycle callbacks that record when a fragment is shown and left,
 * and send the resulting event.
 */
class FragmentCallbacks(val state: c) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Only fragments with a view are tracked. The focus start recorded here is what
     * onFragmentPaused measures from.
     */
    override fun onFragmentResumed(fm: FragmentManager, fragment : Fragment) {
        val activity = state.d as Activity?
        try {

            var fragmentView = fragment.view

            if (fragmentView != null) {
                var event = AnalyticsState.event
                // Refreshed on every resume, so a later pause measures from the most recent one.
                AnalyticsState.sessionId = AnalyticsUtils.getCurrentSessionId()
                AnalyticsState.focusStartTime = System.currentTimeMillis()
                AnalyticsState.focusedViewName = fragment.javaClass.simpleName
                // An existing event is reused, so fields it already holds are kept.
                AnalyticsState.event =
                    if( event != null) event  else AnalyticsEvent2()
                n(activity).H()
                // A null activity throws here, and the catch below logs it.
                AnalyticsUtils.collectDeviceInfo(AnalyticsState.event,activity!!)
                AnalyticsUtils.collectAppInfo(AnalyticsState.event!!,activity)
                AnalyticsState.event!!.h = AnalyticsUtils.networkType()
                AnalyticsState.event!!.d = AnalyticsState.focusStartTime
                AnalyticsState.event!!.g = AnalyticsState.focusedViewName
                val jsonData = AnalyticsUtils.buildRequestBody()
                // Nothing is sent when there is no endpoint or the body is empty.
                if (AnalyticsState.endpoint != null && jsonData.isNotEmpty()) {
                    l0.H(activity).a(NetworkRequest2(jsonData,
                        AnalyticsState.endpoint!!,
                        com.google.common.io.i(23),
                        com.google.common.io.i(24)
                    ))
                }
                val context = fragment.context
                if (context != null) {
                    ViewEventTracker(fragmentView, context)
                }
            }
        } catch (e: Exception) {
            // Keyed by class name, so only the latest failure from this class is kept.
            AnalyticsState.errors!![FragmentCallbacks::class.java.simpleName] =
                AnalyticsErrorLog(e.toString(),e.localizedMessage)
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        val activity = state.d as Activity?
        try {
            // Removes the callbacks held in state on the first pause; the flag keeps this from
            // repeating.
            if (AnalyticsState.callbacksRegistered) {
                fm.unregisterFragmentLifecycleCallbacks(state.e as FragmentManager.FragmentLifecycleCallbacks)
                AnalyticsState.callbacksRegistered = false
            }

            AnalyticsState.event = if ((AnalyticsState.event != null) ) AnalyticsState.event else  AnalyticsEvent2()

            // The pending session moves into the event and is cleared, so it is attached only
            // once.
            if (ViewEventTracker.pendingSession != null) {
                AnalyticsState.event = if ((AnalyticsState.event != null)) AnalyticsState.event else AnalyticsEvent2()

                if (AnalyticsState.event!!.n == null) {
                    AnalyticsState.event!!.n = ArrayList()
                }
                AnalyticsState.event!!.n?.add(ViewEventTracker.pendingSession!!)
                ViewEventTracker.pendingSession = null
            }

            AnalyticsState.event!!.b = "Tapped"

            AnalyticsState.event!!.c = System.currentTimeMillis()
            AnalyticsState.event!!.e = System.currentTimeMillis()
            AnalyticsState.event!!.d = AnalyticsState.focusStartTime
            AnalyticsState.event!!.g = AnalyticsState.focusedViewName
            // Time in ms since the last resume: resumed at 12500 and paused at 15000 gives 2500.
            // Throws if no resume set focusStartTime, and the catch logs it.
            AnalyticsState.event!!.f = (AnalyticsState.event!!.c!! - AnalyticsState.focusStartTime!!).toInt()
            val jsonData = AnalyticsUtils.buildRequestBody()
            if (AnalyticsState.endpoint != null && jsonData.isNotEmpty()) {
                l0.H(activity).a(NetworkRequest2(jsonData,
                    AnalyticsState.endpoint!!,
                    com.google.common.io.i(23),
                    com.google.common.io.i(24)
                ))
            }
        } catch (e: Exception) {
            AnalyticsState.errors!![FragmentCallbacks::class.java.simpleName] =
                AnalyticsErrorLog(e.toString(), e.localizedMessage)
        }
    }
}
