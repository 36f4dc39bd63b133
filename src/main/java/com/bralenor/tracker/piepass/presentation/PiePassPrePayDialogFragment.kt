/*
 * PiePass offer shown before payment. Its two buttons both dismiss the dialog and then log an A/B
 * test event: Continue logs the acknowledgement label, and the close button logs the exit label.
 */
package com.bralenor.tracker.piepass.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton

import com.bralenor.tracker.piepass.utils.trackPiePassAbTestEvent
import com.vallerel.R

/**
 * Dialog Fragment for Customer presented with PiePass offering prior to pay.
 */
class PiePassPrePayDialogFragment: PiePassDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists when onCreateView runs, so the title bar can still be removed
        // here. The ?. skips this step when the fragment is not shown as a dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_dialog_piepass_pre_pay, container, false)
    }

    override fun onAfterViews() {
        view!!.findViewById<AppCompatButton>(R.id.piePassPrePayContinueButton).setOnClickListener {
            dismiss()
            // The event is logged after dismiss, so it is recorded even though the dialog is
            // already closing.
            trackPiePassAbTestEvent("Experience C Informational Acknowledgement")
        }
        view!!.findViewById<ImageButton>(R.id.piePassPrePayCloseButton).setOnClickListener {
            dismiss()
            trackPiePassAbTestEvent("Experience C Informational Exit")
        }
    }
}
