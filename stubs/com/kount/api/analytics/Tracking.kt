// Stand-in for the Kount SDK's screen-tracking helpers around the first commit's AnalyticsApplication,
// FragmentCallbacks and ViewEventTracker (not served): the activity monitor (orientation and battery on the event,
// started activities), the fragment monitor that registers FragmentCallbacks, the session starter, the text watcher
// of input sessions and the RecyclerView layout listener. Called members only.
package com.kount.api.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.BatteryManager
import android.os.PowerManager
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.kount.api.analytics.model.AnalyticsEvent2
import com.kount.api.analytics.model.BatterySession
import com.kount.api.analytics.model.ScreenOrientationSession
import com.kount.api.analytics.utils.AnalyticsUtils

/** Puts the activity's screen orientation and battery state on the current event. */
class ActivityMonitor(val activity: Activity) {
    fun capture() {
        val event = AnalyticsState.analyticsEvent ?: AnalyticsEvent2().also { AnalyticsState.analyticsEvent = it }
        val now = System.currentTimeMillis()
        val orientation = when (activity.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "Landscape"
            Configuration.ORIENTATION_PORTRAIT -> "Portrait"
            else -> "Undefined"
        }
        event.screenOrientations = event.screenOrientations ?: mutableListOf()
        event.screenOrientations!!.add(ScreenOrientationSession(now, orientation, AnalyticsUtils.generateSessionId()))
        val battery = activity.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
        val power = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
        event.batterySessions = event.batterySessions ?: mutableListOf()
        event.batterySessions!!.add(
            BatterySession(
                battery_session_id = AnalyticsUtils.generateSessionId(),
                battery_timestamp = now,
                battery_health = null,
                battery_state = if (status == BatteryManager.BATTERY_STATUS_CHARGING) "Charging" else "Discharging",
                battery_source = if (plugged == 0) "Battery" else "Plugged",
                battery_level = if (level >= 0 && scale > 0) level / scale.toFloat() else null,
                battery_voltage_millivolts = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                battery_temperature_degrees_celsius = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f,
                battery_technology = battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
                battery_capacity_milliamp_hour = null,
                battery_charge_time_remaining_ms = null,
                is_battery_saver_mode = power?.isPowerSaveMode,
                battery_scale = scale,
                battery_property_current_now_microamps = null,
                battery_property_charge_counter_microamp_hour = null
            )
        )
    }

    companion object {
        private var started = 0

        fun reportStarted(activity: Activity) {
            started++
            AnalyticsState.isBackgrounded = false
        }

        /** The app is in the background once no activity is started. */
        fun reportStopped(activity: Activity) {
            if (started > 0) started--
            if (started == 0) AnalyticsState.isBackgrounded = true
        }
    }
}

/** Registers [callbacks] (the fragment tracking of [activity]) once, until the first fragment pause removes them. */
class FragmentMonitor(val activity: Activity) {
    val callbacks: FragmentManager.FragmentLifecycleCallbacks = FragmentCallbacks(this)

    fun register(fragmentManager: FragmentManager) {
        if (AnalyticsState.callbacksRegistered) return
        fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
        AnalyticsState.callbacksRegistered = true
    }
}

/** Opens a new tracked session: a new session id, start time and event. */
class SessionStarter(val context: Context) {
    fun start() {
        AnalyticsState.sessionId = AnalyticsUtils.generateSessionId()
        AnalyticsState.startTime = System.currentTimeMillis()
        AnalyticsState.analyticsEvent = AnalyticsEvent2()
        AnalyticsState.isNewSession = false
    }
}

/**
 * Records typing into the [tracker]'s current input session: key and deletion times, gaps between characters,
 * pastes, whether a hardware key was pressed; typing makes the session the pending one that a focus loss submits.
 */
class AnalyticsTextWatcher(val tracker: ViewEventTracker) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val session = tracker.session ?: return
        val now = System.currentTimeMillis()
        if (count > before) {
            if (session.first_character_timestamp == 0L) session.first_character_timestamp = now
            if (session.last_character_timestamp != 0L) {
                session.ms_difference_between_characters.add(now - session.last_character_timestamp)
                session.all_ms_difference_between_characters.add(now - session.last_character_timestamp)
            }
            session.last_character_timestamp = now
            session.epoch_input_keys.add(now)
            session.all_epoch_input_keys.add(now)
            session.number_of_keys_tapped++
            if (count - before > 1) session.is_pasted = true
        } else if (before > count) {
            session.epoch_deletions.add(now)
        }
        session.is_hardware_keyboard = session.is_hardware_keyboard || tracker.keyPressed
        session.input_length = s?.length ?: 0
        val typing = session.last_character_timestamp - session.first_character_timestamp
        if (session.input_length > 0) session.current_ms_per_character = typing / session.input_length.toFloat()
        ViewEventTracker.pendingSession = session
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

/** Tracks the rows a RecyclerView lays out. */
class RecyclerViewLayoutListener(val view: RecyclerView, val tracker: ViewEventTracker) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        for (i in 0 until view.childCount) {
            tracker.walkViewTree(view.getChildAt(i))
        }
    }
}
