/*
 * Asks the user to activate loyalty rewards in a dialog without a title that has a terms link, a
 * close button and an activate button. Activating posts an empty fragment result under the key
 * EmergencyPizzaActivateLoyaltyDialog to the parent fragment manager and then dismisses. Closing
 * only dismisses. Each dismissal passes through onDismiss, which logs a Dismiss event unless
 * activation has set isActivating first, so an activation is not also counted as a dismissal.
 */
package com.bralenor.tracker.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bralenor.activities.TextWebActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.makeLink
import com.vallerel.R
import com.vallerel.databinding.ConstraintButtonRowBinding

class EmergencyPizzaActivateLoyaltyDialog : BaseDialogFragment() {

    private var binding: ConstraintButtonRowBinding? = null

    /**
     * The terms URL comes from the loyalty terms setting in the session's application
     * configuration and is localized before the page opens.
     */
    private fun onLoyaltyTermsClick(view: View) {
        TextWebActivity.openActivity(
            context,
            HttpUtil.getLocalizedUrl(ConfigUtil.getLoyaltyTC(session.applicationConfiguration))
        )
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Set before dismiss() in onActivateClick, so onDismiss can tell an activation apart from a
     * close or any other dismissal.
     */
    private var isActivating = false
    private fun onActivateClick(view: View) {
        isActivating = true
        Analytics.trackEvent(
            Analytics.Builder("Activate Rewards Modal").eventName("Activate Rewards button").build()
        )
        // Tells the parent fragment manager's listener that activation was chosen
        parentFragmentManager.setFragmentResult("EmergencyPizzaActivateLoyaltyDialog", Bundle())
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isActivating)
            Analytics.trackEvent(
                Analytics.Builder("Activate Rewards Modal").eventName("Dismiss").build()
            )
    }

    companion object {
        fun newInstance(): EmergencyPizzaActivateLoyaltyDialog {
            return EmergencyPizzaActivateLoyaltyDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTitleDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ConstraintButtonRowBinding.inflate(inflater, container, false)
            .apply { binding = this }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onAfterViews() {
        Analytics.trackPageView(Analytics.Builder("Activate Rewards Modal").build())
        // Passes the loyalty terms string, onLoyaltyTermsClick as the click handler and blue as
        // the color to makeLink on titleText.
        binding!!.titleText.makeLink(getString(R.string.loyalty_terms_and_conditions_apply), ::onLoyaltyTermsClick, true, Color.BLUE)
        binding!!.closeButton.setOnClickListener(::onCloseClick)
        binding!!.actionButton.setOnClickListener(::onActivateClick)
    }
}
