/*
 * Renders the checkout choice between signing up for a loyalty account now or later, and reports
 * it back through LoyaltyAccountClick. The three view fields are looked up in onAfterViews, so
 * that must run before bind or setupAbTest touches them. bind adapts the layout for the no-points
 * case, restores a saved sign-later choice and wires the icon and both boxes, and getSavedData
 * later reads whether sign-later is still checked.
 */
package com.bralenor.views.checkout

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.LayoutUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView
import com.vallerel.R

class LoyaltyAccountCreationView : BaseLinearLayout {

    private lateinit var signNowCheckBox: CheckBox
    private lateinit var signLaterCheckBox: CheckBox
    private lateinit var laterMsg: TextView
    private var listener: LoyaltyAccountClick? = null

    interface LoyaltyAccountClick {
        fun onSignNowClicked()
        fun onInfoIconClicked()
    }

    constructor(context: Context) : super(context)

    fun bind(
        listener: LoyaltyAccountClick,
        isSignLater: Boolean,
        noPoints: Boolean
    ) {
        this.listener = listener
        // With noPoints the subtitle changes, icon gives way to icon1 and save_msg is hidden;
        // nothing here is undone when noPoints is false.
        if(noPoints){
            findViewById<TextView>(R.id.sub_title).setText(R.string.sign_up_for_points)
            findViewById<View>(R.id.icon).setViewGone()
            findViewById<View>(R.id.icon1).setViewVisible()
            findViewById<View>(R.id.save_msg).setViewGone()
        }

        // This runs before the check-change listeners below are set, so on a first bind restoring
        // the choice logs no event; false leaves the box as it is.
        if (isSignLater) {
            signLaterCheckBox.isChecked = true
            laterMsg.setViewVisible()
        }

        // Attaches to whichever icon the noPoints branch left visible.
        findViewById<ImageView>(if(noPoints) R.id.icon1 else R.id.icon).setOnClickListener {
            listener.onInfoIconClicked()
        }

        // Sign-now acts like a momentary button: a change logs the event, clears both boxes and
        // hands control to onSignNowClicked.
        signNowCheckBox.setOnCheckedChangeListener { _, _ ->
            Analytics.trackEvent(
                Analytics.Builder("Checkout")
                    .eventName("Sign Me Up Now")
                    .build()
            )
            signLaterCheckBox.isChecked = false
            signNowCheckBox.isChecked = false
            listener.onSignNowClicked()
        }

        signLaterCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Analytics.trackEvent(
                    Analytics.Builder("Checkout")
                        .eventName("I’ll Sign Up Later")
                        .build()
                )
                signNowCheckBox.isChecked = false
                laterMsg.setViewVisible()
            } else {
                laterMsg.setViewGone()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_loyalty_account_creation_v2
    }

    fun getSavedData(): Boolean {
        return signLaterCheckBox.isChecked
    }

    override fun onAfterViews() {
        signNowCheckBox = findViewById(R.id.sign_now_checkbox)
        signLaterCheckBox = findViewById(R.id.sign_later_checkbox)
        laterMsg = findViewById(R.id.later_msg)
    }

    /**
     * The sign-now label is always changed; only the isExpC variant passes a top margin of 4 for
     * both boxes and hides the subtitle and divider.
     */
    fun setupAbTest(isExpC:Boolean) {
        signNowCheckBox.setText(R.string.join_now)
        if(isExpC){
            LayoutUtil.setViewMargins(context, 0, 4, 0, 0, signNowCheckBox)
            LayoutUtil.setViewMargins(context, 0, 4, 0, 0, signLaterCheckBox)

            findViewById<View>(R.id.sub_title).setViewGone()
            findViewById<View>(R.id.divider).setViewGone()
        }
    }

}
