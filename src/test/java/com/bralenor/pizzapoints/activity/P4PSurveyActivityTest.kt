/*
 * Checks that the survey's third page, reached by tapping Continue twice, shows the veggie
 * question from SURVEY. The PromoPresentationManager singleton is given a data source whose survey
 * fetch parses that JSON with Gson. The questions are fetched before the activity is built, so its
 * pages can read them from the manager.
 */
package com.bralenor.pizzapoints.activity

import android.view.View
import android.widget.TextView
import com.bralenor.App
import com.bralenor.R
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.pizzapoints.api.SpringPPSDataSource
import com.bralenor.pizzapoints.fragment.P4PSurveyToppingsFragment
import com.bralenor.pizzapoints.manager.PromoPresentationManager
import com.bralenor.pizzapoints.models.SurveyQuestion
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.springframework.web.client.RestTemplate
import stubs.server.AppServerStandIn

/** The points-for-any-pizza survey (P4PSurveyActivity) after the older start, its pages reached by Continue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class P4PSurveyActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }

        /** The CDN's survey file (survey_questions.json), which the stand-in does not serve. */
        const val SURVEY = """{"meatToppings": {"question": {"q1": "Which meats do you like?"}, "answers": {"a1": "Pepperoni"}},
            "veggieToppings": {"question": {"q2": "Which veggies do you like?"}, "answers": {"a2": "Onions"}}}"""
    }

    @Before
    fun olderStart() {
        OlderStart.toHome()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun toppingsPageShowsTheVeggieQuestion() {
        PromoPresentationManager.getInstance().setUpDataSource(object : SpringPPSDataSource(RestTemplate(), "") {
            // The TypeToken keeps the map's generic types for Gson. The keys meatToppings and
            // veggieToppings each map to one question and one answer.
            override fun fetchP4PSurveyQuestions(): Map<String, SurveyQuestion> =
                Gson().fromJson(SURVEY, object : TypeToken<Map<String, SurveyQuestion>>() {}.type)
        })
        // Runs before the activity is built, so the questions are already in the manager when the
        // first page is created.
        PromoPresentationManager.getInstance().fetchP4PSurveyQuestions()
        val survey = Robolectric.buildActivity(P4PSurveyActivity::class.java).setup().get()
        repeat(2) { // the pizza page, then the crust page
            // Idling before each tap lets the previous page's fragment transaction finish, so
            // continue_button belongs to the page now shown.
            OlderStart.idle()
            survey.findViewById<View>(R.id.continue_button).performClick()
        }
        OlderStart.idle()
        // The page currently in main_content. The cast throws ClassCastException if the two taps
        // did not reach the toppings page.
        val page = survey.supportFragmentManager.findFragmentById(R.id.main_content) as P4PSurveyToppingsFragment
        assertEquals("Which veggies do you like?", page.requireView().findViewById<TextView>(R.id.veggie_toppings_question).text.toString())
    }
}
