/*
 * Shows the notification permission dialog twice on a bare FragmentActivity. Enable is clicked the
 * first time and Skip the second. The test checks that each click dismisses the dialog and posts
 * one fragment result whose boolean is true for the first click and false for the second.
 */
package com.bralenor.dialogs

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bralenor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The older start's notification prompt: the dialog answers the loading screen (NotificationPermissionDelegate) through
 * the fragment result "NotificationsPermissionsDialog", true for Enable, false for Skip, and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsPermissionsDialogTest {

    @Test
    fun enableAndSkipAnswerTheLoadingScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        // The activity is the listener's lifecycle owner and is resumed after setup, so each
        // result is delivered as soon as it is set.
        activity.supportFragmentManager.setFragmentResultListener("NotificationsPermissionsDialog", activity) { _, result: Bundle ->
            answers.add(result.getBoolean("NotificationsPermissionsDialog_Key", false))
        }
        for (button in listOf(R.id.btn_enable, R.id.btn_skip)) {
            // A new dialog each round, because the previous one was dismissed and removed.
            NotificationsPermissionsDialog.newInstance().show(activity.supportFragmentManager, "NotificationsPermissionsDialog")
            // show commits asynchronously, and running the pending transactions lets
            // findFragmentByTag see the dialog and its view.
            activity.supportFragmentManager.executePendingTransactions()
            val dialog = activity.supportFragmentManager.findFragmentByTag("NotificationsPermissionsDialog") as NotificationsPermissionsDialog
            dialog.requireView().findViewById<android.view.View>(button).performClick()
            activity.supportFragmentManager.executePendingTransactions()
            // Lets the dismissal and the result delivery finish on the main looper before the
            // dialog's absence is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("NotificationsPermissionsDialog"))
        }
        // The order of the list shows that Enable answered true, Skip answered false, and each
        // click sent exactly one result.
        assertEquals(listOf(true, false), answers)
    }
}
