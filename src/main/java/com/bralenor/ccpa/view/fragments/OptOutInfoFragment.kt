/*
 * Shows a fixed information layout with proceed and decline buttons. Each button logs an analytics
 * event and then tells the activity-scoped CCPAOptOutViewModel either to go to authentication or
 * to finish the activity. The handlers sit in the companion object and receive the view model as a
 * parameter, so they hold no fragment state.
 */
package com.bralenor.ccpa.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.bralenor.ccpa.viewmodel.CCPAOptOutViewModel
import com.bralenor.common.kt.BaseFragment
import com.vallerel.R

class OptOutInfoFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_opt_out_info, container, false)
    }

    override fun onAfterViews() {
        // Taken from the activity so the choice reaches the same model that the verification
        // screen also uses.
        val activityViewModel = ViewModelProvider(activity!!)[CCPAOptOutViewModel::class.java]
        // If the view is null, no buttons are wired.
        view?.apply {
            findViewById<Button>(R.id.proceed).setOnClickListener { v: View -> onProceedClick(activityViewModel, v) }
            findViewById<Button>(R.id.decline).setOnClickListener { v: View -> onDeclineClick(activityViewModel, v) }
        }
    }

    companion object {
        fun onDeclineClick(activityViewModel: CCPAOptOutViewModel, v: View) {
            // The event is logged before the activity is asked to finish.
            trackCCPAAnalyticsEvent("CCPA - Informational", "No")
            activityViewModel.finishActivity()
        }

        fun onProceedClick(activityViewModel: CCPAOptOutViewModel, v: View) {
            trackCCPAAnalyticsEvent("CCPA - Informational", "Yes, Proceed")
            activityViewModel.goToAuthentication()
        }
    }
}
