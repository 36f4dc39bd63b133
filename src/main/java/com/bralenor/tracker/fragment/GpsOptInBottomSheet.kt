/*
 * Bottom sheet that lists minute options and saves the one the user taps into a GpsOptInViewModel
 * scoped to the activity, then closes. newInstance puts the list into the arguments. onViewCreated
 * gets the shared view model, passes a selection callback to the adapter and sets up a vertical
 * RecyclerView with divider lines.
 */
package com.bralenor.tracker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.bralenor.tracker.adapters.GpsOptInBottomSheetAdapter
import com.bralenor.tracker.viewmodel.GpsOptInViewModel
import com.bralenor.views.custom.FontUtil
import com.vallerel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The minutes list is passed through the arguments, so the sheet keeps it when the system
 * recreates this fragment through its no-argument constructor.
 */
class GpsOptInBottomSheet : BottomSheetDialogFragment() {
    /**
     * Reads the arguments again on every access. It throws if no arguments were set and gives an
     * empty list when the key is missing.
     */
    private val minutesList: List<String> get() = requireArguments().getStringArrayList(ARG_MINUTES_LIST).orEmpty()
    private lateinit var gpsOptInViewModel: GpsOptInViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tracker_opt_in_push_sms_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FontUtil.applyDominosFont(view)
        // Scoping the view model to the activity lets the activity and its other fragments read
        // the saved minute after this sheet is gone.
        gpsOptInViewModel = ViewModelProvider(activity!!)[GpsOptInViewModel::class]
        val minutesListView: RecyclerView = this.view!!.findViewById(R.id.minutesList)
        val gpsOptInBottomSheetAdapter = GpsOptInBottomSheetAdapter(
            minutesList = minutesList,
            onMinuteSelected = { selectedMinute ->
                gpsOptInViewModel.saveMinute(selectedMinute)
                dismiss()
            }
        )

        with(minutesListView) {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = gpsOptInBottomSheetAdapter
            val rvLayoutManager = LinearLayoutManager(context)
            layoutManager = rvLayoutManager
        }
    }

    companion object {
        private const val ARG_MINUTES_LIST = "ARG_MINUTES_LIST"

        fun newInstance(minutesList: List<String>) = GpsOptInBottomSheet().apply {
            // Bundles only hold ArrayList, so the list is copied. Later changes to the caller's
            // list do not reach the sheet.
            arguments = Bundle().apply { putStringArrayList(ARG_MINUTES_LIST, ArrayList(minutesList)) }
        }
    }
}
