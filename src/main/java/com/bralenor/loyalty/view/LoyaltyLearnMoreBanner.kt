/*
 * Rewards banner whose button label and whole-view tap target depend on the user's loyalty state.
 * bind chooses sign-up, wallet or rewards as the destination. updateView always shows the wallet
 * label and picks wallet or rewards by enrollment. Each call replaces the earlier click listener,
 * so the last call wins.
 */
package com.bralenor.loyalty.view

import android.content.Context
import android.widget.Button
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout

class LoyaltyLearnMoreBanner(context: Context) : BaseLinearLayout(context) {

    override fun onAfterViews() {
    }

    fun updateView(listener: Listener, isLoyaltyEnrolled: Boolean) {
        findViewById<Button>(R.id.btn_learn_more).text =
            context.getString(R.string.view_my_wallet)

        this.setOnClickListener {
            if (isLoyaltyEnrolled) {
                listener.navigateToWallet()
            } else {
                listener.navigateToRewards()
            }
        }
    }

    override val layoutId = R.layout.view_loyalty_learn_more

    fun bind(listener: Listener, navigateToWallet: Boolean, isProfiledUser: Boolean) {
        // Only profiled users see the wallet label. Everyone else gets the learn-more rewards
        // text.
        findViewById<Button>(R.id.btn_learn_more).text = if (isProfiledUser) {
            context.getString(R.string.view_my_wallet)
        } else {
            context.getString(R.string.learn_more_rewards)
        }
        // The profile check comes first, so navigateToWallet has no effect for users who are not
        // profiled.
        if (!isProfiledUser) {
            this.setOnClickListener {
                listener.navigateToSignUp()
            }
        } else if (navigateToWallet) {
            this.setOnClickListener {
                listener.navigateToWallet()
            }
        } else {
            this.setOnClickListener {
                listener.navigateToRewards()
            }
        }
    }

    interface Listener {
        fun navigateToSignUp()
        fun navigateToWallet()
        fun navigateToRewards()
    }
}
