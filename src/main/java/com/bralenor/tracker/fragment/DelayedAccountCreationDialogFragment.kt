/*
 * Shows a dialog after loyalty sign-up, with a different title when the earners flag passed to
 * newInstance is set. It records a page view when its views are ready. The close icon and the
 * tracker button each log their own analytics event and then dismiss the dialog.
 */
package com.bralenor.tracker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.views.custom.TextView

class DelayedAccountCreationDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_fragment_delayed_account_creation, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a no-title style with the app dialog theme, set in onCreate so it is in place
        // before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogTheme)
    }

    override fun onAfterViews() {
        Analytics.trackPageView(Analytics.Builder(PAGE_NAME).build())
        // Defaults to false, so without the flag the title from the layout stays.
        if (requireArguments().getBoolean(EARNERS_KEY, false)) {
            requireView().findViewById<TextView>(R.id.titleTextView).text = getString(R.string.order_results_earners_dialog_header)
        }

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder(PAGE_NAME).eventName("X").build())
            dismiss()
        }

        requireView().findViewById<Button>(R.id.viewTrackerButton).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder(PAGE_NAME).eventName("View Tracker").build())
            dismiss()
        }
    }

    companion object {
        private const val EARNERS_KEY = "is_earners_key"
        /**
         * Shared by the page view and both click events so they are reported under one page.
         */
        private const val PAGE_NAME = "Congratulations – Loyalty Sign Up"

        /**
         * Keeping the flag in the arguments bundle lets it survive the fragment being recreated.
         */
        fun newInstance(isEarners: Boolean): DelayedAccountCreationDialogFragment {
            val fragment = DelayedAccountCreationDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(EARNERS_KEY, isEarners)
            fragment.arguments = bundle
            return fragment
        }
    }
}
