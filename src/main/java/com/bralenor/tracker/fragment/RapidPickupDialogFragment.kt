/*
 * Modal that opens before the order tracker. It has no title bar, a transparent window and is not
 * cancelled by outside touches. It records a page view once its views exist. Continue logs its
 * event and dismisses, while a cancel such as the back key logs "Back" instead.
 */
package com.bralenor.tracker.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseDialogFragment
import com.vallerel.R

class RapidPickupDialogFragment : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rapid_pickup_dialog, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog builds the dialog, or it has
        // no effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogWhenLarge)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before any content is attached to the dialog's
        // window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With outside touches disabled, onCancel is reached only through the back key or an
        // explicit cancel.
        dialog.setCanceledOnTouchOutside(false)
        // Lets the layout's own background and shape show instead of the default dialog frame.
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onAfterViews() {
        Analytics.trackPageView(Analytics.Builder("Rapid Pickup Modal").build())
        view!!.findViewById<Button>(R.id.fragment_rapid_pickup_continue_button).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("Rapid Pickup Modal", "Continue to Tracker").build())
            // dismiss does not trigger onCancel, so pressing Continue logs only this event and not
            // "Back".
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Analytics.trackEvent(Analytics.Builder("Rapid Pickup Modal", "Back").build())
    }
}
