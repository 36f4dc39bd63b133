package com.bralenor.bot

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.App
import com.bralenor.common.BaseActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.settleUntil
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
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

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
        OlderStart.toHome()
        val host = Robolectric.buildActivity(AssistantHost::class.java).setup().get()
        bot = BotFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, bot, BotFragment.TAG).commitNow()
        settleUntil { texts().isNotEmpty() }
    }

    @After
    fun tearDown() {
        stopKoin()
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
