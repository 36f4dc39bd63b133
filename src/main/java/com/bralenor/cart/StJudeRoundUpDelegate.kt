/*
 * Shows or hides the cart's St. Jude round-up view and handles its two buttons. Each
 * refreshCartViewsData emission re-runs setup, which decides visibility and whether the
 * always-round-up option is offered. Both buttons end by adding the round-up product line to the
 * session order and repricing it. The always option first waits for optInStJudeRoundUpLiveData to
 * report SUCCESS, and it needs PROFILE_UPDATE authorization or else opens the login dialog.
 */
package com.bralenor.cart

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ABExperiences
import com.bralenor.config.ConfigABTestKey
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.factory.Factory
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.OAuthScope
import com.bralenor.utils.OAuthUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.StJudeRoundUpView

class StJudeRoundUpDelegate(
    private val fragment: CartMainFragment,
    private val mobileAppSession: MobileAppSession,
) : StJudeRoundUpView.Listener {

    /**
     * Looked up at construction with requireView, so the delegate must be created after the
     * fragment's view exists.
     */
    private val stJudeRoundUpView: StJudeRoundUpView =
        fragment.requireView().findViewById(R.id.st_jude_round_up_view)

    init {
        // Tied to viewLifecycleOwner, so this observer is dropped when the fragment's view is
        // destroyed.
        fragment.viewModel.refreshCartViewsData.observe(fragment.viewLifecycleOwner) {
            setup()
        }
    }

    private fun addStProductAndPriceOrder() {
        // Appends a product line built from the STJUDERU variant code, then prices the order so
        // the totals include it.
        mobileAppSession.orderProducts.add(fragment.menuHelper.createProductLineFromVariantCode("STJUDERU"))
        fragment.viewModel.priceOrder(mobileAppSession)
    }

    private fun setup() {
        if (!OrderUtil.shouldShowStJudeRoundUp(mobileAppSession, fragment.menuHelper)) {
            stJudeRoundUpView.setViewGone()
            return
        }
        stJudeRoundUpView.setViewVisible()
        stJudeRoundUpView.bind(
            shouldShowAlwaysRoundUp(),
            this,
        )
    }

    /**
     * True only when the user is in experience C of the round-up test, is a profiled customer, and
     * has not already opted in.
     */
    private fun shouldShowAlwaysRoundUp() =
        Factory.remoteConfiguration.isUserOnThisTestExperience(
                mobileAppSession,
                ConfigABTestKey.TEST_ST_JUDE_ROUND_UP,
                ABExperiences.C,
            ) &&
            CustomerUtil.isProfiledCustomer(mobileAppSession) &&
            !CustomerAgent.getCustomer(mobileAppSession).isStJudeRoundUp

    override fun onAlwaysRoundUpClicked() {
        // reports the tapped button
        androidx.concurrent.futures.a.h("Cart", "Always Round Up my Order")
        var attached = false
        fragment.viewModel.optInStJudeRoundUpLiveData.observe(fragment) { status ->
            // A value delivered while observe() is still attaching belongs to an earlier attempt.
            if (!attached) return@observe
            when (status) {
                LoadingDataStatus.SUCCESS -> {
                    fragment.hideLoading()
                    addStProductAndPriceOrder()
                    // Removing the observer after a final status keeps a later click from stacking
                    // a second observer on top of this one.
                    fragment.viewModel.optInStJudeRoundUpLiveData.removeObservers(fragment)
                }

                LoadingDataStatus.IN_PROGRESS -> {
                    fragment.showLoading()
                }

                LoadingDataStatus.FAILED -> {
                    fragment.hideLoading()
                    fragment.generateSimpleAlertDialog(AlertType.ORDER_GENERIC_PULSE_ERROR)
                        .show(fragment.childFragmentManager)
                    fragment.viewModel.optInStJudeRoundUpLiveData.removeObservers(fragment)
                }

                else -> {
                    // do nothing
                }
            }
        }
        // Set after observe returns, so only statuses posted from now on, such as those triggered
        // by the opt-in call below, are handled.
        attached = true
        if (OAuthUtil.isCustomerAuthorized(OAuthScope.PROFILE_UPDATE, mobileAppSession)) {
            fragment.viewModel.optInStJudeRoundUp(
                CustomerAgent.getAuthorizedCustomer(mobileAppSession),
                mobileAppSession,
            )
        } else {
            fragment.popLoginDialog(true)
        }
    }

    override fun onRoundUpTodayClicked() {
        // reports the tapped button
        androidx.concurrent.futures.a.h("Cart", "Yes, Round Up Today")
        addStProductAndPriceOrder()
    }
}
