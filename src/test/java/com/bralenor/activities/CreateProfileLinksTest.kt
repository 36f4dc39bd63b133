/*
 * Checks under Robolectric that each agreement phrase in the sign-up form's terms text carries its
 * own clickable span, and that clicking it starts a page with its own address. Every test begins
 * from OlderStart.toHome with the flags property set, and ends by clearing that property and
 * stopping Koin.
 */
package com.bralenor.activities

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.bralenor.App
import com.bralenor.loadingscreen.OlderStart
import com.vallerel.R
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubs.server.AppServerStandIn

/** The sign-up form's agreement links, opened after the older start has set the older SDK up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CreateProfileLinksTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    @Before
    fun olderStart() {
        System.setProperty("launchdarkly.flags", "bot-detection-token=\"bot-token\"")
        OlderStart.toHome()
    }

    @After
    fun tearDown() {
        System.clearProperty("launchdarkly.flags")
        // Clears the global Koin context so the next test's start does not find one still running.
        stopKoin()
    }

    @Test
    fun eachAgreementLinkOpensItsOwnPage() {
        val screen = Robolectric.buildActivity(CreateProfileActivity::class.java, CreateProfileActivity.getCreateProfileActivityIntent(
            RuntimeEnvironment.getApplication(), false, false, "HomeScreenSignIn", null, false)).setup().get()
        val agreement = screen.findViewById<TextView>(R.id.create_profile_terms_of_use_tv)
        val text = agreement.text as Spanned
        // Finds the phrase in the spanned text and requires exactly one ClickableSpan over it;
        // single throws on none or several. It then clicks that span and returns the URL extra of
        // the activity the click started.
        fun opened(phrase: String): String? {
            val at = text.indexOf(phrase)
            text.getSpans(at, at + phrase.length, ClickableSpan::class.java).single().onClick(agreement)
            // nextStartedActivity removes the intent it returns, so the second call sees only the
            // activity started by the second click.
            return shadowOf(screen).nextStartedActivity.getStringExtra("extra.key.text.url")
        }
        // The two phrases must lead to different addresses, which shows each span carries its own
        // link rather than sharing one.
        assertEquals("https://www.shop.example/terms", opened(screen.getString(R.string.create_profile_terms_of_use_hyperlink)))
        assertEquals("https://www.shop.example/rewards/terms", opened(screen.getString(R.string.create_profile_loyalty_faqs_hyperlink)))
    }
}
