/*
 * Decides whether to show a COBB offer reminder and drives it through a TargetOffersViewModel
 * scoped to the given HomeActivity. Construction starts the flow at once. A reminder with a promo
 * code goes straight to the coin-flip test. One without a code first checks open promotions, which
 * fill in the code, order id and email. When the coin flip finishes, the reminder step tracks an
 * analytics event and, for experience B only, shows the reminder dialog. It then waits for a
 * claim-or-redeem signal, which either deep-links the coupon or claims the offer. The companion
 * reads the stored reminder metadata to decide whether there is a reminder at all.
 */
package com.bralenor.loadingscreen

import androidx.lifecycle.ViewModelProvider
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.DateUtil
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ABExperiences
import com.bralenor.config.ConfigABTestKey
import com.bralenor.deeplink.DeepLinkActionHandler
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.deeplink.DeepLinkUriParser
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.factory.Factory
import com.bralenor.helper.PreferenceProvider
import com.bralenor.targetoffers.model.CobbReminder
import com.bralenor.targetoffers.model.TargetOfferTypes
import com.bralenor.tracker.fragment.CobbDialogFragment
import com.bralenor.tracker.viewmodel.TargetOffersViewModel
import com.google.gson.Gson

class CobbReminderDelegate constructor(
    private val activity: HomeActivity,
    val cobbReminder: CobbReminder
) {

    /**
     * Assigned in setUp during init, before any handler reads it.
     */
    private lateinit var viewModel: TargetOffersViewModel

    companion object {
        const val PROMOTION_EXPIRED = "promotion_expired"
        const val DATES_UNAVAILABLE = "dates_unavailable"
        const val COBB = "cobb"

        /**
         * Returns null for empty metadata. Otherwise it parses the JSON and asks DateUtil for a
         * pair of validity and reason. Expired or dates-unavailable reasons clear the stored
         * metadata, so the next call returns null early, while any other invalid reason leaves it
         * stored.
         */
        @JvmStatic
        fun isDeviceOrCustomerEligibleForCobbReminder(): CobbReminder? {
            val cobbReminderMetaData =
                PreferenceProvider.getPreferencesHelper().keyCobbReminderMetaData

            if (cobbReminderMetaData.isNullOrEmpty()) return null

            // Malformed JSON makes Gson throw here rather than return null.
            val cobbReminder =
                Gson().fromJson(cobbReminderMetaData, CobbReminder::class.java) as CobbReminder
            val result = DateUtil.isCobbReminderPromotionValid(cobbReminder)
            if (result.first) {
                return cobbReminder
            } else {
                when (result.second) {
                    PROMOTION_EXPIRED -> {
                        PreferenceProvider.getPreferencesHelper()
                            .setKeyCobbReminderMetaData("")
                    }
                    DATES_UNAVAILABLE -> {
                        PreferenceProvider.getPreferencesHelper()
                            .setKeyCobbReminderMetaData("")
                    }
                    else -> {
                    }
                }
            }
            return null
        }
    }

    /**
     * setUp runs immediately, so constructing the delegate already registers observers on the
     * activity.
     */
    init {
        setUp()
    }

    private fun handleCheckOpenPromotions() {
        val customer = CustomerAgent.getCustomer(activity.session)
        val androidId = Factory.appManager.androidId

        // A customer without an email is checked with an empty string.
        viewModel.checkOpenPromotions(androidId, customer.email ?: "")

        // result is a status paired with a reminder. IN_PROGRESS only shows loading. FAILED clears
        // stored metadata only when a reminder came back. Any other status copies fields, with
        // each missing field set to "".
        viewModel.openPromotionsLoading.observe(activity) { result ->
            when (result.first) {
                LoadingDataStatus.IN_PROGRESS -> {
                    activity.showLoading()
                }

                LoadingDataStatus.FAILED -> {
                    activity.hideLoading()
                    result.second?.let {
                        // Removing stale data
                        PreferenceProvider.getPreferencesHelper()
                            .setKeyCobbReminderMetaData("")
                    }
                }

                else -> {
                    activity.hideLoading()
                    val cobbRem = result.second
                    cobbReminder.promoCode = cobbRem?.promoCode ?: ""
                    cobbReminder.pulseOrderId = cobbRem?.pulseOrderId ?: ""
                    cobbReminder.emailAddress = cobbRem?.emailAddress ?: ""
                    // Passes this delegate's own reminder, now updated with the fetched fields.
                    handleCobbReminderCoinFlip(cobbReminder)
                }
            }
        }
    }

    private fun handleClaimOffer() {
        // Requires pulseOrderId to be set; a null id throws here.
        viewModel.claimOffer(COBB, cobbReminder.pulseOrderId!!)
        viewModel.aaaCobbLoading.observe(activity) {
            if (it == LoadingDataStatus.IN_PROGRESS) {
                activity.showLoading()
            } else {
                activity.hideLoading()
            }
        }
        // CLAIM deep-links the promo code from offerClaimSuccess, which must then be non-null.
        // Every other offer type opens the dialog for that type instead.
        viewModel.targetOfferTypes.observe(activity) { types ->
            when (types) {
                TargetOfferTypes.CLAIM -> {
                    DeepLinkManager.getInstance().setup(
                        DeepLinkUriParser.parseCouponCodeToDeepLinkUri(
                            viewModel.offerClaimSuccess!!.promoCode
                        )
                    )
                    DeepLinkActionHandler.getInstance().executePendingActionKt(0, activity)
                }

                else -> CobbDialogFragment.newInstance(
                    types,
                    cobbReminder.pulseOrderId!!,
                    cobbReminder.emailAddress,
                    false
                )
                    .show(
                        activity.supportFragmentManager,
                        "CobbDialogFragment"
                    )
            }
        }
    }

    private fun handleClaimOrRedeemOffer() {
        // Ignores false. A known promo code is deep-linked directly; an empty one is claimed first
        // through handleClaimOffer.
        viewModel.claimOrRedeemOffer.observe(activity) { didRedeemFromLoadingScreen ->
            if (!didRedeemFromLoadingScreen) return@observe

            if (cobbReminder.promoCode.isNotEmpty()) {
                DeepLinkManager.getInstance()
                    .setup(DeepLinkUriParser.parseCouponCodeToDeepLinkUri(cobbReminder.promoCode))
                DeepLinkActionHandler.getInstance().executePendingActionKt(0, activity)
            } else {
                // Claim Offer
                handleClaimOffer()
            }
        }
    }

    private fun handleCobbReminderCoinFlip(cobbReminder: CobbReminder) {
        viewModel.loadCobbReminderTest()
        // Any status other than IN_PROGRESS, success or failure alike, hides loading and moves on
        // to the reminder step.
        viewModel.cobbCoinFlipLoading.observe(activity) { coinFlipLoading ->
            if (coinFlipLoading == LoadingDataStatus.IN_PROGRESS) {
                activity.showLoading()
            } else {
                activity.hideLoading()
                setUpCobbReminder(cobbReminder)
            }
        }
    }

    private fun setUp() {

        viewModel = ViewModelProvider(activity).get(TargetOffersViewModel::class.java)

        // A stored promo code skips the open-promotions lookup entirely.
        if (cobbReminder.promoCode.isNotEmpty()) {
            viewModel.loadCobbReminderTest()
            handleCobbReminderCoinFlip(cobbReminder)
        } else {
            handleCheckOpenPromotions()
        }
    }

    private fun setUpCobbReminder(cobbReminder: CobbReminder) {
        // An empty code is reported as the literal "no promo code" in analytics.
        val cobbPromoCode = cobbReminder.promoCode.ifEmpty { "no promo code" }
        // Both branches send the same event. Only experience B also gets the dialog and the redeem
        // listener.
        if (Factory.remoteConfiguration
                .isUserOnThisTestExperience(
                    activity.session,
                    ConfigABTestKey.COBB_IN_EXPERIENCE_REMINDER,
                    ABExperiences.B
                )
        ) {
            Analytics.trackEvent(
                Analytics.Builder("COBB Offer Reminder")
                    .custom("abtest_4", cobbPromoCode)
                    .build()
            )

            CobbDialogFragment.newInstance(
                TargetOfferTypes.REMINDER, cobbReminder.pulseOrderId!!,
                cobbReminder.emailAddress, false, cobbReminder.expirationDate
            )
                .show(
                    activity.supportFragmentManager,
                    "CobbDialogFragment"
                )
            // Registered only after the dialog is shown, so the claim-or-redeem signal is acted on
            // only in experience B.
            handleClaimOrRedeemOffer()
        } else {
            Analytics.trackEvent(
                Analytics.Builder("COBB Offer Reminder")
                    .custom("abtest_4", cobbPromoCode)
                    .build()
            )
        }
    }
}
