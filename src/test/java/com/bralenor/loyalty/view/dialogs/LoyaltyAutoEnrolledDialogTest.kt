/*
 * Shows the auto-enrolment dialog on a bare FragmentActivity and then, in order on that one
 * activity, checks that its terms text holds exactly three clickable phrases, that clicking the
 * middle one starts a browser view intent, and that the dismiss button removes the fragment.
 */
package com.bralenor.loyalty.view.dialogs

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallerel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Loyalty prompt: the auto-enrolment dialog links its three terms phrases to the browser and closes on its button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyAutoEnrolledDialogTest {

    @Test
    fun termsPhrasesOpenTheBrowserAndTheButtonCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LoyaltyAutoEnrolledDialog.newInstance().show(activity.supportFragmentManager, "autoEnrolled")
        // Showing only schedules the fragment commit; without flushing it here, findFragmentByTag
        // returns null and the cast throws.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("autoEnrolled") as LoyaltyAutoEnrolledDialog

        val terms = dialog.requireView().findViewById<TextView>(R.id.terms_text)
        val text = terms.text as Spanned
        // Sorting by span start ties list index to reading order, so links[1] is always the middle
        // phrase, whatever order getSpans hands back.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(
            listOf("Learn more", "Customer Support", "Terms and Conditions"),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        )
        // Index 1 is "Customer Support", per the assertion above.
        links[1].onClick(terms)
        // The application's shadow records activity starts made through any of its contexts, so
        // the span's launch is seen here.
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://support.helpdesk.example/Shop/index.html", opened.dataString)

        dialog.requireView().findViewById<android.view.View>(R.id.dismiss_button).performClick()
        // Dismissing queues a removal; both the pending transactions and the main looper must run
        // before the tag lookup comes back null.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("autoEnrolled"))
    }
}
