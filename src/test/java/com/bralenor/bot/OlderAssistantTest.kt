package com.bralenor.bot

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.App
import com.bralenor.common.BaseActivity
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.facebook.internal.FacebookInitProvider
import com.vallerel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.AppServerStandIn
import java.time.Duration

/** The older generation's assistant (BotFragment) after the older start, answered by the stand-in's bot service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderAssistantTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    private lateinit var bot: BotFragment

    @Before
    fun openAssistant() {
        // Firebase sessions' lifecycle client fails on a background thread under Robolectric, and Crashlytics' handler
        // would end the test JVM for it.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0d2c3b4f6789")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit().putBoolean("key_force_legacy_exp", true).commit()
        val first = Robolectric.buildActivity(InitialLaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settleUntil { shadowOf(first).peekNextStartedActivity() != null }
        val host = Robolectric.buildActivity(AssistantHost::class.java).setup().get()
        bot = BotFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, bot, BotFragment.TAG).commitNow()
        settleUntil { texts().isNotEmpty() }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /** The transcript's texts, laid out as shown. */
    private fun texts(): List<String> {
        val list = bot.requireView().findViewById<RecyclerView>(R.id.bot_chat_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.isShown && view.text.isNotBlank()) found += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(list)
        return found
    }

    @Test
    fun askingForPizzasShowsTheBotsCards() {
        assertTrue(texts().contains("Show me pizzas"))
        bot.requireView().findViewById<EditText>(R.id.bot_fragment_edit_text).setText("Do you have pizza?")
        bot.requireView().findViewById<View>(R.id.bot_fragment_send_button).performClick()
        settleUntil { texts().contains("Pepperoni Pizza") }
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Do you have pizza?", "Here are our most popular pizzas.", "Pepperoni Pizza", "Cheese Pizza")))
    }

    @Test
    fun addingACardsItemCountsItInTheCartBadge() {
        bot.onChatRequest("Show me pizzas", "Show me pizzas", "Tap")
        settleUntil { texts().contains("Pepperoni Pizza") }
        tapText(bot.requireView(), "Add to order")
        val badge = bot.requireView().findViewById<TextView>(R.id.bot_chat_product_count)
        settleUntil { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())
        assertTrue(texts().any { it.startsWith("Added Pepperoni Pizza") })
    }

    private fun tapText(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) return root.performClick()
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) if (tapText(root.getChildAt(i), text)) return true
        return false
    }
}

/** The assistant's host: an older-generation activity (its own host, another version's home, is out of the build). */
class AssistantHost : BaseActivity() {
    override fun onAfterViews(savedInstanceState: Bundle?) {}
}
