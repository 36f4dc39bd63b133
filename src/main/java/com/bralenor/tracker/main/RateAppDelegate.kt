/*
 * Decides at construction whether to prompt for an app rating; if so, it logs a page view and
 * shows an alert with accept, decline and remind buttons. Accept and decline both store the
 * current version as rated, which suppresses the prompt until the version name changes. Remind
 * only sets a session flag. Accept also tries to open the store listing.
 */
package com.bralenor.tracker.main

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.helper.PreferenceProvider
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.utils.AlertType
import com.bralenor.utils.BuildConfigUtil

/**
 * Handles the app rate/feedback dialog shown after order confirmation.
 */
class RateAppDelegate(
    private val activity: TrackerActivity,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
    private val session: MobileAppSession,
    private val showEnrolledDialog: Boolean
) {

    init {
        if (shouldShowRateApp()) {
            Analytics.trackPageView(Analytics.Builder("Rate Our App", "/order_confirmation/rate_app").build())
            activity.generateSimpleAlertDialog(AlertType.APP_FEEDBACK_REQUEST)
                .setPositiveButtonListener { onAcceptClicked() }
                .setNegativeButtonListener { onDeclineClicked() }
                .setNeutralButtonListener { onRemindClicked() }
                .show(activity.supportFragmentManager, "APP_FEEDBACK_REQUEST")
        }
    }

    private fun onRemindClicked() {
        Analytics.postRateAppEvent("Remind")
        // This is only a session flag, so the prompt stays suppressed for this session while
        // nothing about the rated version is stored.
        session.setRateAppDialogShown(true)
    }

    private fun onDeclineClicked() {
        Analytics.postRateAppEvent("Decline")
        PreferenceProvider.getPreferencesHelper().setAppRatedVersion()
    }

    private fun onAcceptClicked() {
        Analytics.postRateAppEvent("Accept")
        PreferenceProvider.getPreferencesHelper().setAppRatedVersion()
        openAppStore()
    }

    private fun openAppStore() {
        // If no activity can handle the market scheme, startActivity throws, and the user gets a
        // toast instead.
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=" + activity.packageName))
            )
        } catch (_: Exception) {
            Toast.makeText(activity, activity.getString(R.string.store_unavailable), Toast.LENGTH_LONG).show()
        }
    }

    private fun shouldShowRateApp(): Boolean {
        // All four conditions must hold: a placed order, no prompt yet this session, no enrolled
        // dialog being shown, and a stored rated version that is empty or differs from the running
        // version name. A value saved under an older version name therefore allows the prompt
        // again.
        return placeOrderTrackerInfo != null
                && !session.isRateAppDialogShown
                && !showEnrolledDialog
                && PreferenceProvider.getPreferencesHelper().appRatedVersion
                .let { it.isEmpty() || it != BuildConfigUtil.getVersionName() }
    }
}
