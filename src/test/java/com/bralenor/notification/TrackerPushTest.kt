package com.bralenor.notification

import android.content.Intent
import com.bralenor.App
import com.bralenor.factory.Factory
import com.bralenor.helper.PreferenceProvider
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.main.TrackerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

/** The older tracker push: its receiver opens the tracker; its transparent activity hands the order to the start on the redesign. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TrackerPushTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pushOpensTheTrackerWithThePushExtras() {
        val app = RuntimeEnvironment.getApplication()
        // Confirms the push is handled while remote configuration is still uninitialized, as on a
        // cold start.
        assertFalse(Factory.isRemoteConfigurationInitialized)
        TrackerPushReceiver().onReceive(app, Intent().putExtra("StoreID", "9560").putExtra("OrderKey", "956094067723"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TrackerActivity::class.java.name, started.component?.className)
        // The flags must equal NEW_TASK exactly, with no other flag added; a launch from a
        // receiver's non-activity context needs it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
        assertEquals("956094067723", started.getStringExtra("OrderKey"))
    }

    @Test
    fun notificationOnTheRedesignHandsTheOrderToTheStartAsTrackerAction() {
        // This preference makes TransparentTrackerActivity forward to the start instead of opening
        // the tracker.
        PreferenceProvider.getPreferencesHelper().setIsOnRedesignExp(true)
        val info = TrackerInfo("956094067723", "9560", "1334f76c", null).apply { orderId = "2025-06-12#67" }
        // The tracker intent builder supplies the extras; setClass only retargets the intent to
        // the transparent activity.
        val intent = TrackerActivity.IntentBuilder(RuntimeEnvironment.getApplication(), info).build()
            .setClass(RuntimeEnvironment.getApplication(), TransparentTrackerActivity::class.java)
        val activity = Robolectric.buildActivity(TransparentTrackerActivity::class.java, intent).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InitialLaunchActivity::class.java.name, started.component?.className)
        assertEquals("TRACKER_ACTION", started.getStringExtra(TransparentTrackerActivity.EXTRA_TRACKER_ACTION))
        // The orderId set on the TrackerInfo must come out as "StoreOrderID" inside the forwarded
        // extras bundle.
        assertEquals("2025-06-12#67", started.getBundleExtra(TransparentTrackerActivity.EXTRA_TRACKER_EXTRAS)?.getString("StoreOrderID"))
        // The transparent activity finishes once it has handed the order over.
        assertEquals(true, activity.isFinishing)
    }
}
