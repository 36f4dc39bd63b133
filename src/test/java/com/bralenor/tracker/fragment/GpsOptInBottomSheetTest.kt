/*
 * Shows the GPS opt-in bottom sheet with three minute options in a bare FragmentActivity,
 * recreates the activity, and checks that the restored sheet's list still holds three items.
 */
package com.bralenor.tracker.fragment

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.vallerel.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tracker's GPS opt-in minutes sheet keeps its minutes when the screen is recreated (a rotation) while it is open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsOptInBottomSheetTest {

    @Test
    fun theOpenSheetKeepsItsMinutesWhenRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        GpsOptInBottomSheet.newInstance(listOf("5", "10", "15")).show(controller.get().supportFragmentManager, "minutes")
        // The show transaction is run right away so the sheet exists before the activity is
        // recreated.
        controller.get().supportFragmentManager.executePendingTransactions()
        controller.recreate()
        // The fragment is looked up again after recreate() because the restored sheet is a new
        // instance.
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("minutes") as GpsOptInBottomSheet
        assertEquals(3, sheet.requireView().findViewById<RecyclerView>(R.id.minutesList).adapter?.itemCount)
    }
}
