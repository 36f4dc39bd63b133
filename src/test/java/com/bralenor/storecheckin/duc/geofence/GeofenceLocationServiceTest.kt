/*
 * Drives GeofenceLocationService through Robolectric's service controller, starting it with the
 * intent its own start(context) helper builds. The test reads back what the shadow recorded: the
 * foreground notification, the stop-by-self state and stopped services. The stop button is
 * exercised by taking the saved intent behind the notification's first action and feeding it back
 * as a later start command. The second test advances the main looper clock to show that the
 * tracking's time limit counts from each start.
 */
package com.bralenor.storecheckin.duc.geofence

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Check-in with geofence: starting the tracking puts the service in the foreground with the
 * location-tracking notification, whose button stops it.
 * (Runs once NotificationUI's literal string ids 0x7f14048a-c are pinned in public.xml.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceLocationServiceTest {

    @Test
    fun trackingRunsInForegroundUntilItsNotificationStopsIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val start = GeofenceLocationService.start(context)
        // The start command uses flags 0 and startId 1; the stop below arrives as startId 2.
        val controller = Robolectric.buildService(GeofenceLocationService::class.java, start).create().startCommand(0, 1)
        val service = shadowOf(controller.get())

        val notification = service.lastForegroundNotification
        assertNotNull(notification)
        assertEquals("Checking you in at the store", notification.extras.getString("android.title"))

        // This reads the intent saved inside the first action's PendingIntent, so the stop must be
        // the notification's first action.
        val stop = shadowOf(notification.actions[0].actionIntent).savedIntent
        controller.withIntent(stop).startCommand(0, 2)
        assertTrue(service.isStoppedBySelf)
    }

    @Test
    fun trackingStartedAgainAfterItsNotificationStoppedItRunsItsOwnTwoHours() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val first = Robolectric.buildService(GeofenceLocationService::class.java, GeofenceLocationService.start(context)).create().startCommand(0, 1)
        val stop = shadowOf(shadowOf(first.get()).lastForegroundNotification.actions[0].actionIntent).savedIntent
        // destroy() follows the stop, as the system would tear down a stopped service.
        first.withIntent(stop).startCommand(0, 2).destroy()

        // Timeline in minutes: first start at 0, second at 60, check at 121. A limit counted from
        // the first start would already be past; one counted from the second still has 59 minutes
        // left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        Robolectric.buildService(GeofenceLocationService::class.java, GeofenceLocationService.start(context)).create().startCommand(0, 1)
        // two hours after the first start, one after the second: the new tracking still runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        // A null means no stop of any service was recorded through the application context.
        assertNull(shadowOf(context).nextStoppedService)
    }
}
