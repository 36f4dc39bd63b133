/*
 * Shows a driver safety dialog without a title, which a tap outside it does not close. Once the
 * views exist it logs a page view. Its Track My Pizza button logs an event and then dismisses the
 * dialog.
 */
package com.bralenor.tracker.fragment

import android.app.Dialog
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

class DriverSafetyDialog : BaseDialogFragment() {

    companion object {

        fun newInstance(): DriverSafetyDialog {
            return DriverSafetyDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTitleDialogStyle)
    }

    /**
     * The no-title window feature matches the style set in onCreate.
     */
    override fun onCreateDialog( savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_driver_safety, container, false)
    }

    override fun onAfterViews() {
        Analytics.trackPageView(Analytics.Builder("Driver Safety Callback Dialog").build())
        // view!! throws if no view exists. The button is looked up in the inflated
        // dialog_driver_safety layout.
        view!!.findViewById<Button>(R.id.trackPizza)
            .setOnClickListener {
                Analytics.trackEvent(
                    Analytics.Builder("Driver Safety Callback Dialog").eventName("Track My Pizza").build()
                )

                dismiss()
            }
    }

}
