/*
 * Parses attendance JSON with Gson and hands it to DinnerBellMemberAdapter with this device's id.
 * It then creates and binds one view holder per position by hand, so each row can be checked
 * without a RecyclerView laying it out.
 */
package com.bralenor.dinnerbell.adapters

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bralenor.R
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Group ordering: a group order's attendance as the service sends it, shown row by row: this device's
 * member is marked as you, and each status reads as its caption (a joined member is still in progress,
 * an unknown status is pending).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DinnerBellMemberAdapterTest {

    @Test
    fun attendanceRowsShowYouAndEachStatus() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Di's entry has no attendanceStatus, so Gson leaves that field at its default; this is
        // the row expected to read Pending.
        val attendance = Gson().fromJson(
            """[{"advertisementId":"owner-device","groupMemberName":"Ana","attendanceStatus":"Attending","owner":true},
                {"advertisementId":"this-device","groupMemberName":"Ben","attendanceStatus":"Joined"},
                {"advertisementId":"other","groupMemberName":"Cy","attendanceStatus":"Decline"},
                {"advertisementId":"other2","groupMemberName":"Di"}]""",
            Array<DinnerBellGroupOrder.OrderAttendance>::class.java
        ).toList()
        val adapter = DinnerBellMemberAdapter(context)
        // The third argument is compared with each entry's advertisementId, so only Ben's
        // "this-device" row should show the you marker.
        adapter.updateList(attendance, false, "this-device")

        // createViewHolder needs a parent to inflate rows into; this FrameLayout is never attached
        // or shown.
        val parent = FrameLayout(context)
        // Binding each holder right after creating it gives one separate row per position, with
        // view type 0 for every row.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE),
            rows.map { it.findViewById<View>(R.id.dinnerBellMemberYou).visibility })
        assertEquals(listOf("Attending", "In progress", "Declined", "Pending"),
            rows.map { it.text(R.id.dinnerBellGroupMemberStatus) })
        // Only the last row's divider is checked: it is hidden so the list ends without a trailing
        // line.
        assertEquals(View.GONE, rows.last().findViewById<View>(R.id.dinnerBellMemberDivider).visibility)
    }
}
