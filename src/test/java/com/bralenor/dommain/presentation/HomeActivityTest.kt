/*
 * Starts the app's screens under Robolectric and checks them through their Compose semantics, read
 * straight from the view tree. startHome builds HomeActivity from a given intent and advances the
 * main looper, and nodes gathers every semantics node under the window's Compose roots. The tests
 * cover the launcher path through the splash screen, the tracker push receiver's notification, a
 * full-screen flow opened through FullScreenDelegate, and a reset-password link.
 */
package com.bralenor.dommain.presentation

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dommain.broadcast.BROAD_CAST_SEND_NOTIFICATION_ACTION
import com.bralenor.dommain.broadcast.BROAD_CAST_TRACKER_PUSH_ACTION
import com.bralenor.dommain.broadcast.DOMTrackerPushReceiver
import com.bralenor.dommain.presentation.view.bottomnavigation.BOTTOM_NAV
import com.vallerel.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/*
 * The main screen's jobs from the launcher. One composed HomeActivity per class: koin-compose keeps the Koin scope it
 * first reads for the rest of the JVM (surefire runs a JVM per class), while every test starts the app and Koin anew.
 */
private fun startHome(intent: Intent): HomeActivity {
    // setup() takes the activity through create, start, resume and becoming visible, using the
    // given intent.
    val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    // Advancing the main looper by five seconds runs the work posted during start-up, and anything
    // delayed within that time, before the screen is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    return home
}

private fun nodes(home: HomeActivity): List<SemanticsNode> {
    // Finds every ViewRootForTest under the view, searching each ViewGroup's children depth-first;
    // any other view yields none.
    fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    // Starting from the window's decor view covers every Compose root in that window, and each
    // root's unmerged tree is flattened.
    return roots(home.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launcherReachesTheMainScreenWithItsTabs() {
        // Opens the splash screen with a launcher intent, the way the system starts the app.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Eight seconds of looper time let the splash screen finish and start its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        // The intent the splash screen sent is reused as-is to start HomeActivity, so Home gets
        // the same extras.
        val sent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, sent.component?.className)
        val all = nodes(startHome(sent))
        // single throws unless exactly one node carries the BOTTOM_NAV tag.
        val bar = all.single { it.config.getOrNull(SemanticsProperties.TestTag) == BOTTOM_NAV }
        // Only Tab-role nodes whose centre lies inside the bar's bounds are counted, so tabs
        // elsewhere on the screen are left out.
        val tabs = all.filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && bar.boundsInRoot.contains(it.boundsInRoot.center) }
        assertEquals(5, tabs.size)
        // each tab takes a user's tap
        assertTrue(tabs.none { SemanticsProperties.Disabled in it.config })
    }

    @Test
    fun theTrackerReceiverPostsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        // The receiver is called directly with the application context; no broadcast is sent.
        DOMTrackerPushReceiver().onReceive(app, Intent(BROAD_CAST_SEND_NOTIFICATION_ACTION)
            .putExtra("title", "Your order").putExtra("message", "Out for delivery").putExtra("StoreID", "4336"))
        // single requires exactly one notification to have been posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your order", shadowOf(posted).contentTitle)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(BROAD_CAST_TRACKER_PUSH_ACTION, tap.action)
        // Only the presence of StoreID is checked, not its value.
        assertNotNull(tap.getStringExtra("StoreID"))
        // the tap opens the home screen itself: Android 12 blocks activities started by a receiver it launches
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent)
        assertEquals(HomeActivity::class.java.name, tap.component?.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeFullScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aFullScreenStateOpensItsScreenAndClosesBackToTheTabs() {
        // Home is started with an explicit intent and no data.
        val home = startHome(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        val delegate = GlobalContext.get().get<FullScreenDelegate>()
        // The sheet is opened only by changing the state of the delegate from Koin; the screen
        // follows that state.
        delegate.open(FullScreenState.MORE)
        // Two seconds of looper time let the new state reach the UI and the sheet compose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(nodes(home).any { it.config.getOrNull(SemanticsProperties.TestTag) == "BottomSheetRoot" })
        // the sheet shows the state's screen: More's settings (the Home tab is the one selected)
        assertTrue(nodes(home).any { it.config.getOrNull(SemanticsProperties.TestTag) == "settingsView" })
        // the back key on a flow's first screen closes the flow, as its header does, and leaves the app open
        home.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // State and isFinishing are compared as one pair, so a failure shows both.
        assertEquals(FullScreenState.CLOSED to false, delegate.observeState().value to home.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeResetPasswordLinkTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aResetPasswordLinkOpensTheResetScreen() {
        // The last path segment of the link is the token expected below.
        startHome(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .setData(Uri.parse("https://www.shop.example/en/reset-password/t/tok123")))
        // The link alone, with no further step, must leave the delegate in RESET_PASSWORD once
        // start-up has idled.
        assertEquals(FullScreenState.RESET_PASSWORD, GlobalContext.get().get<FullScreenDelegate>().observeState().value)
        // The arguments are read from the enum constant itself, so they are held on
        // FullScreenState.RESET_PASSWORD.
        assertEquals(FullScreenArgs.ResetPassword("tok123"), FullScreenState.RESET_PASSWORD.fullScreenArgs)
    }
}
