/*
 * Places the loyalty learn-more banner on the order tracker screen and handles its three
 * navigation callbacks, each logging an analytics event first. The constructor registers the
 * result launcher and, only if the loyalty feature flag is on, adds the banner with the customer's
 * profile and enrollment state. registerForActivityResult must be called before the activity is
 * started, so the delegate has to be built during activity creation. Returning from sign-up with
 * RESULT_OK re-reads enrollment and refreshes the banner.
 */
package com.bralenor.tracker.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bralenor.activities.CreateProfileActivity
import com.bralenor.activities.ProfileActivity
import com.bralenor.analytics.Analytics
import com.bralenor.config.ConfigKey
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.factory.Factory
import com.bralenor.loyalty.view.LoyaltyLearnMoreBanner
import com.bralenor.utils.CustomerUtil
import com.vallerel.R

private const val LEARN_MORE_PAGE_NAME = "Order Confirmation"
private const val TRACK_LEARN_MORE = "Learn More"
private const val TRACK_JOIN_NOW = "Join Now"

class LoyaltyLearnMoreBannerDelegate(val activity: TrackerActivity) : LoyaltyLearnMoreBanner.Listener {
    /**
     * Created on first use, which the init block triggers only when the loyalty flag is on.
     */
    private val learnMoreBanner by lazy { LoyaltyLearnMoreBanner(activity) }

    // Refreshes the banner once the sign-up flow finishes successfully.
    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                updateView()
            }
        }

    init {
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.LOYALTY_PRODUCTS_FEATURE)) {
            val customerManager = DominosSDK.getManagerFactory().getCustomerManager(activity.session)
            val isProfiledCustomer = CustomerUtil.isProfiledCustomer(activity.session)
            // A non-profiled customer is never treated as a loyalty user, whatever enrollment
            // value the customer manager reports.
            val isLoyaltyUser = isProfiledCustomer && customerManager.isCustomerEnrolledInLoyalty
            val container = activity.findViewById<FrameLayout>(R.id.ll_order_tracker_activity_loyalty_learn_more_banner_container)
            container.visibility = View.VISIBLE
            container.addView(learnMoreBanner)
            learnMoreBanner.bind(this, isLoyaltyUser, isProfiledCustomer)
        }
    }

    private fun trackEvent(pageName: String, eventName: String) {
        Analytics.trackEvent(
            Analytics
                .Builder()
                .pageName(pageName)
                .eventName(eventName)
                .build()
        )
    }

    /**
     * Fetches the customer manager again for the current session, so the banner receives
     * enrollment as it stands after sign-up.
     */
    private fun updateView() {
        learnMoreBanner.updateView(
            this,
            DominosSDK.getManagerFactory()
                .getCustomerManager(activity.session)
                .isCustomerEnrolledInLoyalty
        )
    }

    override fun navigateToRewards() {
        trackEvent(LEARN_MORE_PAGE_NAME, TRACK_LEARN_MORE)
        activity.run {
            startActivity(ProfileActivity.IntentBuilder(this).navigateToRewards().build())
        }
    }

    /**
     * This is the only callback that waits for a result, which is why it goes through the launcher
     * instead of startActivity.
     */
    override fun navigateToSignUp() {
        trackEvent(LEARN_MORE_PAGE_NAME, TRACK_JOIN_NOW)
        launcher.launch(
            CreateProfileActivity.getCreateProfileActivityIntent(
                activity,
                false,
                true,
                "App_Conf_NonQ",
                null,
                false
            )
        )
    }

    /**
     * Logs the same event name as navigateToRewards, so analytics cannot tell these two taps
     * apart.
     */
    override fun navigateToWallet() {
        trackEvent(LEARN_MORE_PAGE_NAME, TRACK_LEARN_MORE)
        activity.startActivity(
            Intent(
                activity,
                DigitalWalletActivity::class.java
            )
        )
    }
}
