package com.vallerel

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program's start under Robolectric: the manifest's application, then the manifest's launcher, once from the
 * launcher and once with a link (system property `link`, else a menu link on a supported host), on a device with one
 * browser.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // the device's browser, which gets the web links the app does not open itself
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_BROWSER)
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        launch("launcher", app.packageManager.getLaunchIntentForPackage(app.packageName))
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() } ?: "https://www.shop.example/en/pages/order/menu"
        launch("link $link", Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName))
    }

    private fun launch(label: String, request: Intent?) {
        println("== start from $label")
        val app = RuntimeEnvironment.getApplication()
        val resolved = request?.let { app.packageManager.resolveActivity(it, 0) }
        if (resolved == null) {
            println("no activity of the app takes this intent")
            return
        }
        println("manifest activity: ${resolved.activityInfo.name}")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(resolved.activityInfo.name) as Class<Activity>
        val intent = Intent(request).setClassName(app, resolved.activityInfo.name)
        val controller = Robolectric.buildActivity(activityClass, intent).create().visible()
        shadowOf(Looper.getMainLooper()).idle()
        println("screen of ${activityClass.simpleName}:")
        val roots = composeRoots(controller.get().window.decorView)
        if (roots.isEmpty()) println("  (no content: it finished in onCreate)")
        roots.forEach { dump(it.semanticsOwner.unmergedRootSemanticsNode, "  ") }
        controller.start().postCreate(null).resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val activity = controller.get()
        println("${activityClass.simpleName} finishing: ${activity.isFinishing}")
        var next = shadowOf(activity).nextStartedActivity
        if (next == null) println("reached: no other activity (still on ${activityClass.simpleName})")
        while (next != null) {
            println("reached: ${next.component?.className ?: "package " + next.`package`} action=${next.action} data=${next.data} flags=0x${Integer.toHexString(next.flags)}")
            next.extras?.let { extras -> extras.keySet().sorted().forEach { println("  extra $it=${extras.get(it)}") } }
            next = shadowOf(activity).nextStartedActivity
        }
        controller.pause().stop().destroy()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dump(node: SemanticsNode, indent: String) {
        val props = node.config.filter { it.value !is AccessibilityAction<*> }.joinToString(", ") { "${it.key.name}=${it.value}" }
        println("$indent${if (props.isEmpty()) "node" else props} [${node.size.width}x${node.size.height}]")
        node.children.forEach { dump(it, "$indent  ") }
    }
}
