package com.vallerel

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.maps.MapsStandIn
import stubs.server.AppServerStandIn
import java.time.Duration

/**
 * The program's start under Robolectric: the manifest's application, then the manifest's launcher, once from the
 * launcher and once with a link (system property `link`, else a menu link on a supported host), on a device with one
 * browser. Where the launcher hands over to another activity of the app (the splash to the main screen), that
 * activity is started with the intent it was sent, as Android would, and its screen printed. The steps of the
 * system property `steps` (`tab:Menu; tap:Specialty Pizzas; type:Email=a@b.example; back`) are then performed on
 * the screen reached from the launcher, one by one, printing the screen and any activity started after each, and
 * those of `linksteps` on the screen reached from the link. `allow` and `deny` answer the activity's pending permission
 * request as the user would; `wait` only lets the app go on; `follow` runs the activity a step started and hands its
 * result back.
 */
@RunWith(StartApp.Runner::class)
// native graphics: maps-compose draws a marker's content into a bitmap, which legacy graphics cannot create
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /** The run's application: the system property `application` (a class name) when given, else the manifest's, as @Config(application = ...) sets it. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass, defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
        Config.Builder().apply {
            System.getProperty("application")?.takeIf { it.isNotBlank() }?.let {
                @Suppress("UNCHECKED_CAST")
                setApplication(Class.forName(it, false, Runner::class.java.classLoader) as Class<out Application>)
            }
        }.build()
    }).build())

    @After
    fun tearDown() {
        stopKoin()
    }

    companion object {
        /** The app's servers: the stand-in (stubs/server) on a free port, set into app.server.url before the app starts. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // a crash on the main thread is printed (the crash reporter would otherwise end the run silently)
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught on ${thread.name}:"); e.printStackTrace(System.out) }
            println("app server stand-in: ${AppServerStandIn.start()}")
        }
    }

    @Test
    fun start() {
        // frames come only as time passes (60 a second), so a looping animation (a shimmer) cannot keep the device busy for ever
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // the device has no Play services: the maps renderer is the stand-in (stubs/maps)
        MapsStandIn.install()
        // the device's language and other configuration, as the user sets it (`qualifiers`, e.g. es-rUS)
        System.getProperty("qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers("+$it") }
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // the device is online (Robolectric's default network lacks the internet capability) and has its id, as a phone has
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0d2c3b4f6789")
        // the app's stored settings, as earlier runs left them (`preferences`: key=value,...; true/false and whole numbers typed so)
        System.getProperty("preferences")?.takeIf { it.isNotBlank() }?.let { spec ->
            val editor = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            spec.split(',').filter { '=' in it }.forEach {
                val key = it.substringBefore('=').trim()
                val value = it.substringAfter('=').trim()
                when {
                    value == "true" || value == "false" -> editor.putBoolean(key, value.toBoolean())
                    value.toIntOrNull() != null -> editor.putInt(key, value.toInt())
                    else -> editor.putString(key, value)
                }
            }
            editor.commit()
        }
        // the manifest's androidx.startup provider, which Android creates at the process start (WorkManager's initializer)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // facebook-core's init provider (its aar's manifest entry: FacebookSdk.sdkInitialize), also created at the process start
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        // the device's browser, which gets the web links the app does not open itself
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_BROWSER)
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        // the first activity: the system property `activity` (a class of the manifest) when given, else the manifest's launcher
        val first = System.getProperty("activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screen = launch("launcher", first?.also { intentProperty(it) })
        if (screen != null) {
            // `open`: the activity the last step started becomes the screen the next steps act on (the older screens are activities)
            val screens = mutableListOf(screen)
            steps("steps").forEach { s ->
                if (s.trim() == "return" && screens.size > 1) {
                    // `return`: the screen the last step finished goes away; the one under it resumes (as Android does)
                    println("== step: return")
                    val done = screens.removeAt(screens.size - 1).pause()
                    val under = screens.last().pause().stop().restart()
                    // the result it set goes to the one under it before that resumes, as Android delivers onActivityResult
                    runCatching { shadowOf(under.get()).receiveResult(done.get().intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
                        .onSuccess { println("${done.get().javaClass.simpleName} returned result ${shadowOf(done.get()).resultCode}") }
                    under.resume()
                    done.stop().destroy()
                    settle(screens.last().get())
                    printScreen(screens.last().get())
                    // what it starts on the result (a screen to open next), as after a step
                    generateSequence { shadowOf(under.get()).nextStartedActivity }.forEach { printStarted(it); started = it }
                    return@forEach
                }
                if (s.trim() != "open") return@forEach step(screens.last(), s)
                println("== step: open")
                val intent = started.also { started = null } ?: return@forEach println("no activity started to open")
                // a single-top activity on top (or brought there by the intent's CLEAR_TOP, the screens above it closing)
                // takes it as a new intent, as Android delivers it
                val at = screens.indexOfLast { it.get().javaClass.name == intent.component?.className }
                val mode = intent.component?.let { runCatching { RuntimeEnvironment.getApplication().packageManager.getActivityInfo(it, 0).launchMode }.getOrNull() }
                if (at >= 0 && (at == screens.size - 1 || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) &&
                        (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || mode != null && mode != ActivityInfo.LAUNCH_MULTIPLE)) {
                    while (screens.size > at + 1) screens.removeAt(screens.size - 1).pause().stop().destroy()
                    println("${screens.last().get().javaClass.simpleName} gets the new intent")
                    screens.last().newIntent(intent)
                    settle(screens.last().get())
                    printScreen(screens.last().get())
                } else start(intent)?.let { screens += it }
            }
            screens.reversed().forEach { it.pause().stop().destroy() }
        }
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() } ?: "https://www.shop.example/en/pages/order/menu"
        // with `activity`, that first activity takes the link, as the older generation's own manifest has it
        launch("link $link", Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
            .apply { System.getProperty("activity")?.takeIf { it.isNotBlank() }?.let { setClassName(app, it) } })
            ?.also { linked -> steps("linksteps").forEach { step(linked, it) } }?.pause()?.stop()?.destroy()
    }

    /** `-Dintent=ACTION|key=value,...`: the launcher intent carries that action and string extras (a notification's launch intent). */
    private fun intentProperty(intent: Intent) {
        val spec = System.getProperty("intent")?.takeIf { it.isNotBlank() } ?: return
        intent.action = spec.substringBefore('|')
        spec.substringAfter('|', "").split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('=').trim(), it.substringAfter('=').trim()) }
    }

    private fun steps(property: String) = System.getProperty(property)?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    /** Starts the activity that takes [request] and follows it into the app's next activity; returns the last one. */
    private fun launch(label: String, request: Intent?): ActivityController<out Activity>? {
        println("== start from $label")
        val app = RuntimeEnvironment.getApplication()
        val resolved = request?.let { app.packageManager.resolveActivity(it, 0) }
        if (resolved == null) {
            println("no activity of the app takes this intent")
            return null
        }
        println("manifest activity: ${resolved.activityInfo.name}")
        var controller = start(Intent(request).setClassName(app, resolved.activityInfo.name)) ?: return null
        while (true) {
            val activity = controller.get()
            println("${activity.javaClass.simpleName} finishing: ${activity.isFinishing}")
            var next = shadowOf(activity).nextStartedActivity
            if (next == null) println("reached: no other activity (still on ${activity.javaClass.simpleName})")
            var follow: Intent? = null
            while (next != null) {
                printStarted(next)
                if (next.component?.packageName == app.packageName) {
                    if (activityClass(next) == null) println("  (${next.component?.className} is not in the build)")
                    else if (follow == null) follow = next
                }
                next = shadowOf(activity).nextStartedActivity
            }
            if (follow == null) return controller
            controller.pause().stop().also { if (activity.isFinishing) it.destroy() }
            controller = start(follow) ?: return null
        }
    }

    private fun activityClass(intent: Intent): Class<Activity>? = try {
        @Suppress("UNCHECKED_CAST")
        Class.forName(intent.component!!.className) as Class<Activity>
    } catch (e: ClassNotFoundException) {
        null
    }

    private fun start(intent: Intent): ActivityController<out Activity>? {
        val activityClass = activityClass(intent) ?: run {
            println("${intent.component?.className} is not in the build")
            return null
        }
        val controller = Robolectric.buildActivity(activityClass, intent).create().visible()
        shadowOf(Looper.getMainLooper()).idle()
        controller.start().postCreate(null).resume()
        settle(controller.get())
        printScreen(controller.get())
        return controller
    }

    private fun step(controller: ActivityController<out Activity>, step: String) {
        println("== step: $step")
        val activity = controller.get()
        val kind = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        // the topmost window first (a dialog or sheet above the activity)
        val windows = roots(activity).reversed()
        val root = windows.map { it.semanticsOwner.unmergedRootSemanticsNode }
        when (kind) {
            "tab", "tap" -> {
                // the nodes labelled so (else tagged so, else those whose label holds it): the first with a click (on it
                // or up to the node that merges it, a button or a row, as the user sees it) is clicked, else a finger taps the
                // first (a hidden click, or an Android view inside the node)
                val targets = listOf<(SemanticsNode) -> Boolean>({ label(it) == arg }, { it.config.getOrNull(SemanticsProperties.TestTag) == arg },
                    { label(it)?.contains(arg, ignoreCase = true) == true }).map { match ->
                    windows.flatMap { w -> all(w.semanticsOwner.unmergedRootSemanticsNode).filter(match).map { w to it } }
                }.firstOrNull { it.isNotEmpty() }.orEmpty()
                val clickable = targets.firstNotNullOfOrNull { (_, node) ->
                    generateSequence(node) { it.parent.takeUnless { _ -> it.config.isMergingSemanticsOfDescendants } }
                        .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
                        // a disabled click as large as half the window is a panel that blocks touches, not the control
                        ?.takeUnless { it.config.contains(SemanticsProperties.Disabled) && it.boundsInRoot.height * 2 > activity.window.decorView.height }
                }
                when {
                    clickable != null -> clickable.config[SemanticsActions.OnClick].action?.invoke()
                    targets.isNotEmpty() -> touch(targets[0].first.view, textOffset(targets[0].second, arg)
                        ?: generateSequence(targets[0].second) { it.parent }.first { it.parent == null || !it.boundsInRoot.isEmpty }.boundsInRoot.center)
                    // an Android view (the older screens): it, or the row or button holding it, is clicked
                    else -> viewNamed(activity, arg)?.let { view ->
                        // a list's row is clicked through its list, as a finger on it does
                        val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is android.widget.AdapterView<*> }
                        val list = row?.parent as? android.widget.AdapterView<*>
                        if (list != null) list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
                        // a disabled view takes the finger's touch and does nothing, as Android's touch handling has it
                        else (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view)
                            .let { if (it.isEnabled) it.performClick() else println("\"$arg\" is disabled") } }
                        ?: println("nothing to tap named \"$arg\"")
                }
            }
            "type" -> {
                val fieldLabel = arg.substringBefore('=').trim()
                val value = arg.substringAfter('=', "")
                val field = root.firstNotNullOfOrNull {
                    find(it) { node ->
                        node.config.getOrNull(SemanticsActions.SetText) != null && (node.config.getOrNull(SemanticsProperties.TestTag) == fieldLabel ||
                            node.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.contains(fieldLabel, ignoreCase = true) } == true ||
                                node.children.any { child -> find(child) { n -> label(n)?.contains(fieldLabel, ignoreCase = true) == true } != null })
                    }
                }
                val editText = if (field == null) viewNamed(activity, fieldLabel, EditText::class.java) as? EditText else null
                when {
                    field != null -> field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
                    editText != null -> editText.setText(value)
                    else -> println("no field labelled \"$fieldLabel\"")
                }
            }
            "scroll" -> {
                // the largest scrollable on the screen moves down by most of its height
                val list = root.flatMap { all(it) }.filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    .maxByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
                if (list == null) println("nothing to scroll") else list.config[SemanticsActions.ScrollBy].action?.invoke(0f, list.boundsInRoot.height * 0.8f)
            }
            "back" -> (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
            "allow", "deny" -> answerPermissions(activity, kind == "allow")
            "wait" -> {} // the settle below: a chain of requests goes on
            "follow" -> follow(activity)
            else -> println("unknown step \"$step\" (tab:, tap:, type:LABEL=VALUE, scroll, back, allow, deny, wait, follow)")
        }
        settle(activity)
        printScreen(activity)
        var next = shadowOf(activity).nextStartedActivity
        while (next != null) {
            printStarted(next)
            started = next
            next = shadowOf(activity).nextStartedActivity
        }
        if (activity.isFinishing) println("${activity.javaClass.simpleName} finished")
    }

    /** The activity last started by a step, which `follow` runs. */
    private var started: Intent? = null

    /**
     * Runs the activity last started (one of the app's, as Android would) and, once it has finished, hands its result
     * back to [caller], as Android delivers an activity result. Where it opened a page outside the app (the browser),
     * the user comes back to it from there first.
     */
    private fun follow(caller: Activity) {
        val intent = started ?: return println("no activity started to follow")
        started = null
        val controller = start(intent) ?: return
        val reached = controller.get()
        // a page it opened outside the app (a payment provider's, in the browser): the user comes back without finishing there
        val away = generateSequence { shadowOf(reached).nextStartedActivity }.filter { it.`package` != reached.packageName && it.component?.packageName != reached.packageName }.toList()
        if (!reached.isFinishing && away.isNotEmpty()) {
            away.forEach { printStarted(it) }
            println("back from the browser to ${reached.javaClass.simpleName}")
            controller.pause().stop().restart().start().resume()
            settle(reached)
        }
        if (!reached.isFinishing) return println("${reached.javaClass.simpleName} is still open")
        println("${reached.javaClass.simpleName} finished with result ${shadowOf(reached).resultCode}")
        runCatching { shadowOf(caller).receiveResult(intent, shadowOf(reached).resultCode, shadowOf(reached).resultIntent) }
            .onFailure { println("no result asked for: ${it.message}") }
        controller.pause().stop().destroy()
    }

    /** Where [part] stands inside the node's text (a link in a sentence), in root coordinates; null when it is the whole text. */
    private fun textOffset(node: SemanticsNode, part: String): Offset? {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: return null
        val start = text.indexOf(part, ignoreCase = true).takeIf { it >= 0 && part.length < text.length } ?: return null
        val layouts = mutableListOf<TextLayoutResult>()
        node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
        val box = layouts.firstOrNull()?.getBoundingBox(start + part.length / 2) ?: return null
        return node.boundsInRoot.topLeft + box.center
    }

    /** A finger's tap at [at] (root coordinates) on a Compose root, down and up, as the device's touch screen sends it. */
    private fun touch(view: View, at: Offset) {
        val screen = IntArray(2).also { view.getLocationOnScreen(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, at.x + screen[0], at.y + screen[1], 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            event.offsetLocation(-screen[0].toFloat(), -screen[1].toFloat())
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val answered = mutableSetOf<Any>()

    /** The user grants or denies the permissions the activity asks for: the result goes back as Android sends it. */
    private fun answerPermissions(activity: Activity, grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) } ?: return println("no permission request pending")
        val names = request.requestedPermissions
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (grant) app.grantPermissions(*names) else app.denyPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        println("${if (grant) "allowed" else "denied"}: ${names.joinToString()}")
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent("android.content.pm.action.REQUEST_PERMISSIONS").putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    }

    /**
     * Lets 8 s pass, laying the Compose roots out each second as a device's frames would (Robolectric draws no frames),
     * with a moment of real time each round for the app's requests on background threads.
     */
    private fun settle(activity: Activity) {
        repeat(8) {
            Thread.sleep(150)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            roots(activity).forEach { it.measureAndLayoutForTest() }
            // a draw pass, as the screen's frames give: animations run from draw (computeScroll: a drawer opening) go on
            windows(activity).filter { it.width > 0 && it.height > 0 }
                .forEach {
                    // the frame's drawing time, by which a view animation ends (a draw outside a frame leaves it 0)
                    android.view.View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(it)?.let { info ->
                        info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }.setLong(info, android.os.SystemClock.uptimeMillis())
                    }
                    it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888)))
                }
        }
    }

    private fun printStarted(intent: Intent) {
        println("reached: ${intent.component?.className ?: "package " + intent.`package`} action=${intent.action} data=${intent.data} flags=0x${Integer.toHexString(intent.flags)}")
        intent.extras?.let { extras -> extras.keySet().sorted().forEach { println("  extra $it=${extras.get(it)}") } }
    }

    private fun printScreen(activity: Activity) {
        println("screen of ${activity.javaClass.simpleName}:")
        val roots = roots(activity)
        val views = windows(activity).flatMap { viewLines(it, "  ") }
        if (roots.isEmpty() && views.isEmpty()) println("  (no content)")
        views.forEach { println(it) }
        roots.forEach { dump(it.semanticsOwner.unmergedRootSemanticsNode, "  ") }
        roots.forEach { r -> webViews(r.view).forEach { println("  web view: ${shadowOf(it).lastLoadedUrl}") } }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose roots of every window on the screen (the activity's, and its dialogs' and sheets' above it). */
    private fun roots(activity: Activity): List<ViewRootForTest> = windows(activity).flatMap { composeRoots(it) }

    /** The windows on the screen: the activity's, and its dialogs' and sheets' above it. */
    private fun windows(activity: Activity): List<View> {
        val windows = try {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
        } catch (e: ReflectiveOperationException) {
            listOf(activity.window.decorView)
        }
        return windows.filter { owner(it.context).let { o -> o == null || o === activity } }
    }

    /** The Android views outside Compose (the older screens), a line for each that shows something, indented by depth. */
    private fun viewLines(view: View, indent: String): List<String> {
        if (view.visibility != View.VISIBLE || view is ViewRootForTest) return emptyList()
        val parts = listOfNotNull(
            view.id.takeIf { it != View.NO_ID && it ushr 24 == 0x7f }?.let { id -> runCatching { "[${view.resources.getResourceEntryName(id)}]" }.getOrNull() },
            (view as? TextView)?.text?.takeIf { it.isNotBlank() || view is EditText }?.let { if (view is EditText) "field=\"$it\"" else "\"$it\"" },
            (view as? EditText)?.hint?.takeIf { it.isNotBlank() }?.let { "hint=\"$it\"" },
            view.contentDescription?.takeIf { it.isNotBlank() }?.let { "desc=\"$it\"" },
            (view as? Checkable)?.takeIf { it.isChecked }?.let { "checked" },
            if (view.isClickable) "clickable" else null,
        )
        val shown = parts.any { !it.startsWith("[") && it != "clickable" }
        val inner = if (shown) "$indent  " else indent
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { viewLines(group.getChildAt(it), inner) } }.orEmpty()
        return listOfNotNull(if (shown) "$indent${parts.joinToString(" ")}" else null) + children
    }

    /** The first shown Android view (topmost window first) whose text or description is [name] (exact first, else containing it). */
    private fun viewNamed(activity: Activity, name: String, type: Class<out View> = View::class.java): View? {
        fun all(view: View): List<View> = if (view is ViewRootForTest) emptyList()
            else listOf(view) + (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } }.orEmpty()
        val views = windows(activity).reversed().flatMap { all(it) }.filter { it.isShown && type.isInstance(it) }
        fun labels(view: View) = listOfNotNull((view as? TextView)?.text?.toString(), view.contentDescription?.toString(), (view as? TextView)?.hint?.toString(),
            view.id.takeIf { it != View.NO_ID && it ushr 24 == 0x7f }?.let { id -> runCatching { view.resources.getResourceEntryName(id) }.getOrNull() })
        return views.firstOrNull { labels(it).any { l -> l == name } } ?: views.firstOrNull { labels(it).any { l -> l.contains(name, ignoreCase = true) } }
    }

    private fun owner(context: Context): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    private fun label(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotBlank() }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.takeIf { it.isNotBlank() }
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text

    /** One line a node that shows something (text, description, field, tag, selection, action), indented by depth. */
    private fun dump(node: SemanticsNode, indent: String) {
        val c = node.config
        val parts = listOfNotNull(
            c.getOrNull(SemanticsProperties.TestTag)?.let { "[$it]" },
            c.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { "\"$it\"" },
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "desc=\"$it\"" },
            c.getOrNull(SemanticsProperties.EditableText)?.let { "field=\"$it\"" },
            c.getOrNull(SemanticsProperties.Selected)?.let { if (it) "selected" else null },
            c.getOrNull(SemanticsActions.OnClick)?.let { "clickable" },
        )
        val shown = parts.any { !it.startsWith("[") && it != "clickable" }
        if (shown || c.contains(SemanticsProperties.TestTag)) println("$indent${parts.joinToString(" ")}")
        node.children.forEach { dump(it, if (shown || c.contains(SemanticsProperties.TestTag)) "$indent  " else indent) }
    }
}
