package com.bralenor.tracker.main

import android.view.View
import androidx.fragment.app.Fragment
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.config.ABExperiences
import com.bralenor.config.ConfigABTestKey
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.factory.Factory
import com.bralenor.targetoffers.model.TargetOfferTypes
import com.bralenor.tracker.fragment.CobbAaaAbTestExpCFragment
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.utils.setViewVisible

/**
 * COBB AAA creative test, experience C.
 *
 * On order confirmation, shows the COBB offer fragment for eligible carryout orders or the AAA
 * offer fragment for eligible delivery orders.
 *
 * @property activity TrackerActivity
 * @property placeOrderTrackerInfo PlaceOrderTrackerInfo?
 * @property session MobileAppSession
 */
class CobbAaaCreativeAbTestExpC(
        private val activity: TrackerActivity,
        private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
        private val session: MobileAppSession
) {

    /**
     * The whole check and display runs from construction, so the activity's views must already
     * exist when this object is created.
     */
    init {
        setUpUi()
    }

    private fun setUpUi() {
        // We should only show this for order confirmation
        if (placeOrderTrackerInfo == null) return

        // Check to see if the user is on this test experience
        if (!Factory.remoteConfiguration.isUserOnThisTestExperience(
                        session,
                        ConfigABTestKey.TEST_COBB_AAA_CREATIVE,
                        ABExperiences.C
                )
        ) return

        // Check to see if the user is in the marketing audience and if feature flag is turned on
        val isCobb: Boolean
        // Carryout orders can only get the COBB offer. Every other service method falls into the
        // AAA branch, which then accepts delivery alone.
        if (OrderUtil.isCarryOutOrder(session.orderData.serviceMethod)) { // Cobb marketing audience
            if (!Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_COBB)) return
            // Eligibility depends only on the flag being present, not on its value, so a
            // cobbEligible of false still passes.
            if (placeOrderTrackerInfo.orderDto.metaData?.cobbEligible == null) return
            isCobb = true
        } else { // AAA marketing audience
            if (session.orderData.serviceMethod != ServiceMethod.DELIVERY ||
                    activity.appConfiguration.aaaConfig == null ||
                    !Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_AAA) ||
                    placeOrderTrackerInfo.orderDto.metaData?.aaaEligible == null
            ) return
            // isCobb is assigned exactly once on each path that reaches the fragment, which lets
            // it stay a val.
            isCobb = false
        }

        // Show Fragment
        val cobbTest: View = activity.findViewById(R.id.frmCobbAaaTestInclude)
        // The container is made visible only after every check passes. Any early return above
        // leaves it in its layout's default state.
        cobbTest.setViewVisible()
        val cobbAaaAbTestExpCFragment: Fragment = CobbAaaAbTestExpCFragment.newInstance(
                isCobb,
                TargetOfferTypes.FLOW,
                placeOrderTrackerInfo.orderDto.pulseOrderGUID,
                placeOrderTrackerInfo.orderDto.email
        )
        val transaction = activity.supportFragmentManager.o()
        transaction.c(cobbAaaAbTestExpCFragment, R.id.frmCobbAaaTestInclude)
        transaction.g()
    }
}
