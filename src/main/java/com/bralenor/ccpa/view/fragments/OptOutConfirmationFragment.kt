/*
 * Final screen of the opt-out flow, offering a privacy policy link and a restart button. Click
 * handlers live in the companion and receive the fragment explicitly; each logs an analytics event
 * before acting.
 */
package com.bralenor.ccpa.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.viewModels
import com.bralenor.activities.TextWebActivity
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.ccpa.viewmodel.CCPAOptOutViewModel
import com.bralenor.common.kt.BaseFragment
import com.bralenor.views.custom.TextView
import com.vallerel.R

class OptOutConfirmationFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_opt_out_confirmation, container, false)
    }

    override fun onAfterViews() {
        // If the view is already gone, no listeners are attached.
        view?.apply {
            findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener {
                onPrivacyPolicyClick(this@OptOutConfirmationFragment, it)
            }
            findViewById<Button>(R.id.submit_button).setOnClickListener {
                onRestartAppClick(this@OptOutConfirmationFragment, it)
            }
        }
    }

    companion object {
        fun onPrivacyPolicyClick(fragment: OptOutConfirmationFragment, view: View) {
            trackCCPAAnalyticsEvent("CCPA - Confirmation", "Privacy Policy")
            TextWebActivity.openActivity(
                fragment.activity,
                HttpUtil.getLocalizedUrl(fragment.session.applicationConfiguration.privacyPolicyUrl)
            )
        }

        fun onRestartAppClick(fragment: OptOutConfirmationFragment, view: View) {
            trackCCPAAnalyticsEvent("CCPA - Confirmation", "Restart App")
            // viewModels on the activity resolves the same CCPAOptOutViewModel that the activity
            // observes; activity!! throws if the fragment is detached.
            fragment.activity!!.viewModels<CCPAOptOutViewModel>().value.killApp()
        }
    }
}
