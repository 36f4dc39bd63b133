/*
 * Renders tracker composables in a bare ComponentActivity under Robolectric and drives the two
 * polling managers with fake use cases on Dispatchers.Unconfined. Polling is started on a separate
 * thread, and results are awaited through latches with time limits. stop() runs in finally, so a
 * failed assertion leaves no job running. The composable checks find views by walking the decor
 * view: the MapView to read its camera target, and the Compose root to walk its semantics tree and
 * query the accessibility node provider for each node.
 */
package com.bralenor.domtracker

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.common.pollingmanager.TrackerIdentifier
import com.bralenor.domcommons.common.pollingmanager.TrackerPollingData
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.tracker.TrackerDetailsUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domtracker.domain.model.OrderEvent
import com.bralenor.domtracker.domain.usecase.OrderEventsUseCase
import com.bralenor.domtracker.pollingmanager.OrderEventPollingManagerImpl
import com.bralenor.domtracker.pollingmanager.TrackerPollingManagerImpl
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.components.TrackerDelivery
import com.bralenor.domtracker.presentation.components.redesign.tracker.TrackOrderComponentV2
import com.bralenor.domtracker.presentation.state.TrackerState
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The tracker's components and its order-event polling, on plain input (maps-compose draws its pins natively). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrackerComponentsTest {

    /**
     * Builds and sets up the activity, sets the content, then advances the main looper by 3
     * seconds of simulated time. Composition, effects and delayed posts therefore run before the
     * caller inspects views.
     */
    private fun show(content: @Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also {
            it.setContent(content = content)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }

    /**
     * Depth-first, pre-order search that returns the view itself if it matches, otherwise the
     * first match among its children in index order, and null when nothing matches.
     */
    private fun <T : Any> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** Unconfined runs the polling job at once on the caller's thread, before start() could store it. */
    @Test
    fun orderEventPollingStartsAndStartReturns() {
        // The callback counts down only for exactly this one-element list, so a countdown proves
        // the use case's result reached the caller unchanged.
        val event = OrderEvent("Oven", "In the oven", "5:30 PM")
        val delivered = CountDownLatch(1)
        val manager = OrderEventPollingManagerImpl(object : OrderEventsUseCase {
            override suspend fun getTrackerOrderEvents(actionTrack: String) = DomainResult.Success(listOf(event))
        }, Dispatchers.Unconfined)
        // start runs on its own thread, and join waits at most 2 s. If start blocked, the thread
        // would still be alive, and the first assertion fails instead of hanging the test.
        val caller = Thread {
            manager.start("tracker", 10L, false, {}) { if (it == listOf(event)) delivered.countDown() }
        }.apply { start(); join(2_000) }
        try {
            assertTrue("start() returns", !caller.isAlive)
            assertTrue("events are delivered", delivered.await(5, TimeUnit.SECONDS))
        } finally {
            // In finally, so the polling job is stopped even when an assertion throws.
            manager.stop()
        }
    }

    /** The same for the tracker's own polling: its first request is made and answered. */
    @Test
    fun trackerPollingMakesItsFirstRequest() {
        val answered = CountDownLatch(1)
        // Every request gets an error result. The latch counts down only in the first lambda of
        // TrackerPollingData, so the test passes only if a request is made and its answer reaches
        // that lambda.
        val manager = TrackerPollingManagerImpl(object : TrackerDetailsUseCase {
            override suspend fun getOrderTrackerDetails(
                phoneNumber: String, phoneExtension: String?, storeOrderId: String, actionTracker: String?
            ): DomainResult<OrderTrackerDetails> = DomainResult.Error(DOMHandlingError())
        }, Dispatchers.Unconfined)
        // The thread is not joined here. Only the latch, with its 5 s limit, decides the outcome.
        Thread {
            manager.start(TrackerPollingData("5559876543", null, "4301#503", null, TrackerIdentifier.TRACKER, 10L, { answered.countDown() }) {})
        }.start()
        try {
            assertTrue("the order is polled", answered.await(5, TimeUnit.SECONDS))
        } finally {
            manager.stop()
        }
    }

    /** The map's camera follows the driver's pin, so the driver's coordinate must be the one passed as the driver. */
    @Test
    fun theDeliveryMapFollowsTheDriverAtTheDriversCoordinate() {
        // Installed before show so it is in place when TrackerDelivery creates the MapView.
        stubs.maps.MapsStandIn.install()
        val driver = LatLng(latitude = 42.3173738, longitude = -83.6832637)
        val activity = show {
            TrackerDelivery(
                majorStatusMessage = "Out for delivery",
                orderLatLng = LatLng(latitude = 42.305556, longitude = -83.783484),
                driverLatLng = driver,
                storeLatLng = LatLng(latitude = 42.308627, longitude = -83.779353),
                isOrderReadyForPickup = false
            )
        }
        var target: com.google.android.gms.maps.model.LatLng? = null
        // target is read right after this call, so the assertions need the callback to run
        // synchronously. Otherwise the !! below throws.
        activity.window.decorView.find(MapView::class.java)!!.getMapAsync { target = it.cameraPosition.target }
        // Compared within 1e-6 degrees. The order and store pins lie elsewhere, so only a camera
        // centred on the driver's pin passes.
        assertEquals(driver.latitude, target!!.latitude, 1e-6)
        assertEquals(driver.longitude, target!!.longitude, 1e-6)
    }

    @Test
    fun theTrackerCardIsVisibleToAccessibilityServices() {
        // Turns accessibility on for the app before rendering, so the node info read below is
        // built as it is with an accessibility service active.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        val activity = show {
            TrackOrderComponentV2(
                state = TrackerState(
                    serviceMethodType = ServiceMethodType.DELIVERY,
                    fallbackLocation = com.bralenor.domlocationsdk.domain.model.LatLng(latitude = 0.0, longitude = 0.0)
                ),
                action = TrackerActionState(),
                orderInformation = OrderInformation()
            )
        }
        val root = activity.window.decorView.find(ViewRootForTest::class.java)!!
        // Flattens the unmerged semantics tree depth-first. single then requires exactly one node
        // with the card's test tag and fails on none or several.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val card = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .single { it.config.getOrNull(SemanticsProperties.TestTag) == "TrackerOrderContainerV2Container" }
        val provider = root.view.accessibilityNodeProvider
        // the card and the tracker container around it reach a screen reader
        generateSequence(card) { it.parent }.filter { it.parent != null }.forEach {
            assertTrue("node ${it.id} is visible", provider.createAccessibilityNodeInfo(it.id)!!.isVisibleToUser)
        }
    }
}
