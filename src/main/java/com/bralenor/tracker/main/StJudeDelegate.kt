/*
 * Adds TrackerStJudeFragment to the tracker screen once, at construction. This happens only when
 * there is placed-order info, the ST_JUDE_ALLOWED remote flag is on, and the app configuration has
 * a stJudeFeature with both links non-blank. The fragment receives that feature and whether
 * TrackerUtil finds a donation in the order.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.config.ConfigKey
import com.bralenor.factory.Factory
import com.bralenor.fragments.tracker.TrackerStJudeFragment
import com.bralenor.tracker.TrackerUtil
import com.bralenor.tracker.model.PlaceOrderTrackerInfo

class StJudeDelegate(
    private val activity: TrackerActivity,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
    private val session: MobileAppSession,
    private val appConfig: ApplicationConfiguration
) {

    init {
        setUpUi()
    }

    private fun setUpUi() {
        if (placeOrderTrackerInfo != null
            && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.ST_JUDE_ALLOWED)
        ) {
            val stJudeFeature = appConfig.stJudeFeature
            // A null link makes the comparison null == true, which is false, so missing and blank
            // links both fail and the container is left untouched.
            if (stJudeFeature != null
                && stJudeFeature.donateLink?.isNotBlank() == true
                && stJudeFeature.signUpLink?.isNotBlank() == true
            ) {
                activity.findViewById<FrameLayout>(R.id.trackerStJudeFragment).visibility = View.VISIBLE
                // The container is made visible before the transaction so the fragment has space
                // to appear. commit is asynchronous, so the fragment is attached when the
                // transaction runs, not right here.
                activity.supportFragmentManager.beginTransaction()
                    .add(
                        R.id.trackerStJudeFragment,
                        TrackerStJudeFragment.newInstance(
                            TrackerUtil.isStJudeDonationMade(placeOrderTrackerInfo.orderDto, session),
                            stJudeFeature
                        )
                    )
                    .commit()
            }
        }
    }
}
