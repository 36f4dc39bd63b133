/*
 * Runs the optional post-order features on the order tracker screen. These are the emergency pizza
 * offer banner and dialogs, the tip promotion tiles and pop-ups, loyalty sign-in and enrollment
 * prompts, and targeted-offer dialogs chosen by service method. Construction calls setUpUI at
 * once. When placeOrderTrackerInfo is null it does nothing; otherwise it picks features from
 * remote config flags, order metadata and the session's service method. Async work goes through
 * TargetOffersViewModel, whose LiveData results are observed with the activity as lifecycle owner
 * and drive its loading indicator, alerts and dialogs. Dialog outcomes return through
 * FragmentManager result listeners, and the host must forward the delayed account creation result
 * to handleDelayedAccountActivityResult.
 */
package com.bralenor.tracker.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.activities.ProfileActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.MetaDataUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.breadburn.EligibilityResponse
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.common.kt.model.Result
import com.bralenor.config.ConfigKey
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.digitalwallet.data.analytics.StringDataDivisor
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loyalty.activity.DelayedAccountCreationActivity
import com.bralenor.loyalty.datasource.dto.CustomerAttributes
import com.bralenor.loyalty.datasource.dto.GetOfferRequest
import com.bralenor.loyalty.datasource.dto.OfferResponse
import com.bralenor.loyalty.datasource.dto.OfferToDisplay
import com.bralenor.loyalty.datasource.dto.OrderAttributes
import com.bralenor.loyalty.datasource.dto.OrderState
import com.bralenor.loyalty.model.EmergencyPizzaDialogShowState
import com.bralenor.loyalty.model.EmergencyPizzaShowState
import com.bralenor.loyalty.model.asState
import com.bralenor.loyalty.view.dialogs.LoyaltyDelayedAccountCreationDialogFragment
import com.bralenor.loyalty.view.emergencypizza.EmergencyPizzaDialog
import com.bralenor.targetoffers.model.OfferEligibilityRequest
import com.bralenor.targetoffers.model.TargetOfferTypes
import com.bralenor.tracker.fragment.AaaDialogFragment
import com.bralenor.tracker.fragment.CarryoutTipsDialog
import com.bralenor.tracker.fragment.CobbDialogFragment
import com.bralenor.tracker.fragment.DriverSafetyDialog
import com.bralenor.tracker.fragment.EmergencyPizzaActivateLoyaltyDialog
import com.bralenor.tracker.fragment.EmergencyPizzaDialogFragment
import com.bralenor.tracker.fragment.YouTipWeTipDialogFragment
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.tracker.piepasspickup.PiePassPickupDialogFragment
import com.bralenor.tracker.viewmodel.TargetOffersViewModel
import com.bralenor.utils.ActivityConstant
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.bralenor.utils.setViewVisible
import com.bralenor.views.CarryoutTipsTrackerTileView
import com.bralenor.views.YouTipWeTipTrackerView

/**
 * The activity's layout must already be set when this is built, because init reaches findViewById
 * through setUpUI. The activity also supplies the fragment manager, loading indicator, alert
 * dialogs and lifecycle used by every observer here.
 */
internal class PlaceOrderFeaturesDelegate(
    private val activity: TrackerActivity,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
    private val session: MobileAppSession,
    private val showEnrolledDialog: Boolean,
    private val launchDelayedAccountCreation: ActivityResultLauncher<Intent>,
    private val isFromDelayedAccount: Boolean
) {

    /**
     * Taken from the activity's ViewModelStore, so the instance survives configuration changes and
     * is shared with anything else that asks that store for TargetOffersViewModel.
     */
    private val targetOffersViewModel: TargetOffersViewModel by lazy {
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[TargetOffersViewModel::class]
    }

    /**
     * Looked up on first banner use. R.id.emerg must exist in the activity layout, or the
     * platform-typed null fails when first assigned to this non-null ImageView.
     */
    private val emergencyPizzaImageView: ImageView by lazy {
        findEmergencyPizzaImageView()
    }

    /**
     * One instance per delegate. setupYouTipWeTip detaches it from any earlier parent before
     * adding it, because a View can have only one parent and addView would otherwise throw
     * IllegalStateException.
     */
    private val youTipWeTipView: YouTipWeTipTrackerView by lazy {
        getYouTipWeTipTrackerView()
    }

    /**
     * Created only on first access, which happens only when the carryout tips tile flag is on.
     */
    private val carryoutTipsTrackerTileView: CarryoutTipsTrackerTileView by lazy {
        createCarryoutTipsTrackerTileView()
    }

    /**
     * Set when the delayed account flow returns RESULT_DELAYED_ACCOUNT_NO_LOYALTY.
     * handleClaimEmergencyPizza then takes the activate-loyalty or sign-in branch instead of
     * launching account creation again.
     */
    private var isAccountCreated = false
    /**
     * Set when the delayed account flow returns RESULT_OK. onEmergencyPizzaClaimLoadingStatus then
     * skips the post-claim dialog after the claim succeeds.
     */
    private var isNewAccount = false

    /**
     * All feature setup happens during construction, so dialogs can be shown while the delegate is
     * still being built.
     */
    init {
        setUpUI()
    }

    /**
     * Steps run in a fixed order: emergency pizza dialog check, emergency pizza banner flow, tip
     * tile, carryout tips, then at most one of the enrolled dialog, the carryout branch or the
     * delivery branch. Several dialogs can therefore be queued one after another.
     */
    private fun setUpUI() {
        // run makes the tracker info the receiver, so isPiePassPickupOrder and showDriverSafety
        // below are read from it.
        placeOrderTrackerInfo?.run {
            setupEmergencyPizzaDialog()

            setupEmergencyPizza()

            setupYouTipWeTip()

            setupCarryoutTips()

            // The enrolled dialog takes precedence over every service-method dialog;
            // setupCarryoutTips checks the same flag to hold back its pop-up.
            if (showEnrolledDialog) {
                showLoyaltyNewProfileDialog()
            } else if (OrderUtil.isCarryOutOrder(session.orderData.serviceMethod)) {
                if (isPiePassPickupOrder) {
                    PiePassPickupDialogFragment().show(
                        activity.supportFragmentManager,
                        "PiePassPickupDialogFragment"
                    )
                } else if (Factory.remoteConfiguration
                        .isFeatureEnabled(ConfigKey.FEATURE_COBB)
                ) {
                    checkTargetedOffersEligibility("cobb")
                }
            } else if (session.orderData.serviceMethod == ServiceMethod.DELIVERY) {
                // AAA needs both the activity's aaaConfig and the remote flag. If either is
                // missing, the driver safety dialog is shown when the tracker info asks for it.
                if (activity.appConfiguration.aaaConfig != null && Factory.remoteConfiguration
                        .isFeatureEnabled(ConfigKey.FEATURE_AAA)
                ) {
                    checkTargetedOffersEligibility("aaa")
                } else if (showDriverSafety) {
                    DriverSafetyDialog.newInstance().show(
                        activity.supportFragmentManager,
                        "DriverSafetyDialog"
                    )
                }
            }

        }
    }

    /**
     * The tile appears only when the remote flag is on and the order metadata carries a ytwt promo
     * code, which is passed on as the offer id.
     */
    private fun setupYouTipWeTip() {
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.YOU_TIP_WE_TIP_POST_ORDER)) {
            // The non-null assertion holds here because setUpUI only calls this inside its null
            // check on placeOrderTrackerInfo.
            placeOrderTrackerInfo!!.run {
                orderDto.metaData
                    ?.ytwtPizzaPromoCode
                    ?.let { offerId ->
                        activity.findViewById<FrameLayout>(R.id.ytwt_tracker_tile).let { container ->
                            if (youTipWeTipView.parent != null) {
                                (youTipWeTipView.parent as ViewGroup).removeView(youTipWeTipView)
                            }
                            container.addView(youTipWeTipView)
                            // The method reference is handed to the view so a tap on its link
                            // opens the fixed URL through onYouTipWeTipLinkClicked.
                            youTipWeTipView.bind(offerId, orderDto.email, ::onYouTipWeTipLinkClicked)
                            container.setViewVisible()
                            // After returning from the delayed account flow the tile is still
                            // shown, but the pop-up is not repeated.
                            if (!isFromDelayedAccount) {
                                showYouTipWeTipDialog(offerId, orderDto.email)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Shows the pop-up with the same fixed URL the tile link uses, then logs one analytics event
     * per display.
     */
    private fun showYouTipWeTipDialog(offerId: String, email: String) {
        YouTipWeTipDialogFragment.newInstance(offerId, email, YOU_TIP_WE_TIP_URL).show(
            activity.supportFragmentManager,
            "YouTipWeTipDialogFragment"
        )
        Analytics.trackEvent(Analytics.Builder("You Tip We Tip Pop Up").build())
    }

    private fun onYouTipWeTipLinkClicked() {
        activity.openOnlyBrowserImplicitIntent(YOU_TIP_WE_TIP_URL)
    }

    /**
     * Both conditions are needed: auto-claim must be exactly true, and the promo code must be
     * neither null nor blank. The tile and the pop-up then each depend on their own remote flag.
     */
    private fun setupCarryoutTips() {
        if (placeOrderTrackerInfo?.orderDto?.metaData?.carryoutTipsAutoClaim == true &&
            placeOrderTrackerInfo.orderDto.metaData?.carryoutTips3PromoCode.isNullOrBlank().not()
        ) {
            if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CARRYOUT_TIPS_OCP_TILE)) {
                val tile = activity.findViewById<FrameLayout>(R.id.carryout_tips_tile)
                carryoutTipsTrackerTileView.bind(
                    placeOrderTrackerInfo.orderDto.metaData.carryoutTips3PromoCode,
                    placeOrderTrackerInfo.orderDto.email
                )
                tile.addView(carryoutTipsTrackerTileView)
                tile.setViewVisible()
            }
            // The pop-up is held back when the enrolled dialog is shown, so that the two dialogs
            // do not both open.
            if (showEnrolledDialog.not() &&
                Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CARRYOUT_TIPS_OCP_POPUP)
            ) {
                CarryoutTipsDialog.newInstance(
                    placeOrderTrackerInfo.orderDto.metaData.carryoutTips3PromoCode,
                    placeOrderTrackerInfo.orderDto.email
                ).show(activity.supportFragmentManager, "CarryoutTipsDialog")
            }
        }
    }

    /**
     * Runs regardless of EMERGENCY_PIZZA_ENABLED. It reads the bounceback offer from the order
     * metadata, which is null when any link in the chain is null.
     */
    private fun setupEmergencyPizzaDialog() {
        val bouncebackOffer =
            placeOrderTrackerInfo
                ?.orderDto
                ?.metaData
                ?.emergencyRedemptionBouncebackOffer
        // Any state other than Eligible logs the no-offer analytics group and returns without
        // showing a dialog.
        if (EmergencyPizzaShowState(bouncebackOffer).asState() !is EmergencyPizzaDialogShowState.Eligible) {
            Analytics.trackEvent(
                Analytics.Builder("Order Confirmation")
                    .custom("abtest_1", "DW_GROUP_1_NO_OFFER")
                    .build()
            )
            return
        }
        EmergencyPizzaDialog.instance()
            .show(activity.supportFragmentManager, EmergencyPizzaDialog::class.simpleName)
    }

    /**
     * Takes one of two paths. An auto-claimed order shows the post-claim banner right away.
     * Otherwise three ViewModel streams are observed and an eligibility request is sent, and the
     * banner and dialogs follow from its results.
     */
    private fun setupEmergencyPizza() {
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.EMERGENCY_PIZZA_ENABLED).not()) return
        // This local is captured by both observer lambdas. The offer observer stores the offer,
        // and the claim observer reads it to fill the post-claim dialog, so the offer result must
        // arrive before a claim succeeds.
        var showedClaimedOffer: OfferToDisplay? = null
        // Registered before any emergency pizza dialog is shown. Results arrive while the activity
        // is at least started, and the listener is removed when the activity is destroyed.
        activity.supportFragmentManager.setFragmentResultListener(
            "EmergencyPizzaDialogFragment",
            activity,
            ::onEmergencyPizzaDialogResult
        )
        val isAutoClaimed = placeOrderTrackerInfo?.orderDto?.metaData?.emergencyPizzaAutoClaim == true
        if (isAutoClaimed) {
            Analytics.trackProductSelected("Order Confirmation", "EMG_AUTOCLAIM")
            showEmergencyPizzaPostClaimBanner()
            if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.EMERGENCY_PIZZA_TRACKER_POST_CLAIM)) {
                // The auto-claim path passes no offer, so the dialog is built with a null offer
                // and both flags set to true.
                showEmergencyPizzaDialog(isPostClaim = true, isAutoClaim = true)
            }
        } else {
            // The observers are attached before the request is sent. LiveData also replays its
            // latest value on observe, so a result that is already set still reaches the handlers.
            targetOffersViewModel.emergencyPizzaOfferResponse.observe(
                activity
            ) { offerToDisplayResult ->
                onEmergencyPizzaOfferResult(offerToDisplayResult) { showedClaimedOffer = it }
            }
            targetOffersViewModel.claimEmergencyPizzaOfferResponse.observe(
                activity
            ) { offerToDisplayResult ->
                onEmergencyPizzaClaimLoadingStatus(offerToDisplayResult, showedClaimedOffer)
            }
            targetOffersViewModel.enrollLoyaltyStatus.observe(activity, ::onEmergencyPizzaLoadingStatus)

            // The eligibility check sends only the order's email and no customer id, so it works
            // for guests as well.
            val customerAttributes = CustomerAttributes(
                ecommCustomerId = null,
                email = placeOrderTrackerInfo!!.orderDto.email,
            )
            val orderAttributes = OrderAttributes(
                orderState = OrderState(
                    ecommOrderId = placeOrderTrackerInfo.orderDto.orderId,
                    pulseOrderGuid = placeOrderTrackerInfo.orderDto.pulseOrderGUID
                )
            )
            val getOfferRequest = GetOfferRequest(
                customerAttributes = customerAttributes,
                orderAttributes = orderAttributes,
                sendForAnalytics = false
            )
            // EMERGENCY_PIZZA_EMG_PROGRAM names the program being checked; the answer comes back
            // through emergencyPizzaOfferResponse.
            targetOffersViewModel.checkEmergencyPizzaEligibility(
                EMERGENCY_PIZZA_EMG_PROGRAM,
                getOfferRequest
            )
        }
    }

    /**
     * Reads flags from the dialog's result bundle. A missing key reads as false, so an empty
     * bundle does nothing, and when both flags are set the wallet branch wins.
     */
    private fun onEmergencyPizzaDialogResult(requestKey: String, result: Bundle) {
        when {
            result.getBoolean("result.go.to.wallet") -> {
                goToDigitalWalletFromDialog()
            }

            result.getBoolean("result.claim") -> {
                // Android 13 and later use the typed getParcelable. Older versions use the untyped
                // call, and the as? cast gives null for any other type, so nothing is claimed.
                val offerToDisplay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("result.offer.to.display", OfferToDisplay::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<Parcelable>("result.offer.to.display") as? OfferToDisplay
                }
                offerToDisplay?.let(::claimEmergencyPizzaOfferFromDialog)
            }
        }
    }

    /**
     * Attached only from setUpAAA through aaaCobbLoading. FAILED falls back to the driver safety
     * dialog when the tracker info asks for it, and statuses other than the three listed are
     * ignored.
     */
    private fun onAaaLoadingStatus(status: LoadingDataStatus) {
        when (status) {
            LoadingDataStatus.FAILED -> {
                activity.hideLoading()
                if (placeOrderTrackerInfo!!.showDriverSafety) {
                    DriverSafetyDialog.newInstance().show(
                        activity.supportFragmentManager,
                        "DriverSafetyDialog"
                    )
                }
            }
            LoadingDataStatus.IN_PROGRESS -> {
                activity.showLoading()
            }
            LoadingDataStatus.SUCCESS -> {
                activity.hideLoading()
            }
            else -> Unit
        }
    }

    /**
     * Every status other than IN_PROGRESS, failures included, just hides the loading indicator
     * with no fallback dialog.
     */
    private fun onCobbLoadingStatus(status: LoadingDataStatus) {
        if (status == LoadingDataStatus.IN_PROGRESS) {
            activity.showLoading()
        } else {
            activity.hideLoading()
        }
    }

    /**
     * The request is sent before observing, and the observed Pair carries the offer name that was
     * checked. Any name other than "aaa" is handled as COBB on success.
     */
    private fun checkTargetedOffersEligibility(offerName: String) {
        targetOffersViewModel.checkTargetedOffers(
            offerName,
            OfferEligibilityRequest(
                placeOrderTrackerInfo!!.orderDto.email,
                placeOrderTrackerInfo.orderDto.orderId,
                placeOrderTrackerInfo.orderDto.pulseOrderGUID
            )
        )
        // first: the eligibility result, second: the offer name that was checked
        targetOffersViewModel.targetedOfferResponse.observe(activity) { response ->
            when (response.first) {
                is Result.InProgress -> {
                    activity.showLoading()
                }
                is Result.OnSuccess -> {
                    activity.hideLoading()
                    // The cast is unchecked because of type erasure and depends on the view model
                    // putting an EligibilityResponse in a success result for "aaa".
                    if (response.second == "aaa") {
                        @Suppress("UNCHECKED_CAST")
                        setUpAAA((response.first as Result.OnSuccess<EligibilityResponse>).value)
                    } else {
                        setUpCobb()
                    }
                }
                is Result.OnFailure -> {
                    activity.hideLoading()
                    // Only an AAA failure falls back to the driver safety dialog; a COBB failure
                    // just hides the loading indicator.
                    if (response.second == "aaa" && placeOrderTrackerInfo.showDriverSafety) {
                        DriverSafetyDialog.newInstance().show(
                            activity.supportFragmentManager,
                            "DriverSafetyDialog"
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Shows the dialog first with the FLOW type; its last argument is true when the response
     * carries an aaa offer. Each later targetOfferTypes emission shows a new dialog of the emitted
     * type, and aaaCobbLoading drives the loading indicator and the failure fallback.
     */
    private fun setUpAAA(result: EligibilityResponse) {
        AaaDialogFragment.newInstance(
            TargetOfferTypes.FLOW,
            placeOrderTrackerInfo!!.orderDto.pulseOrderGUID,
            placeOrderTrackerInfo.orderDto.email,
            result.offers.aaa != null
        ).show(activity.supportFragmentManager, "AaaDialogFragment")
        targetOffersViewModel.targetOfferTypes.observe(activity) { types ->
            AaaDialogFragment.newInstance(
                types!!,
                placeOrderTrackerInfo.orderDto.pulseOrderGUID,
                placeOrderTrackerInfo.orderDto.email,
                result.offers.aaa != null
            ).show(activity.supportFragmentManager, "AaaDialogFragment")
        }
        targetOffersViewModel.aaaCobbLoading.observe(activity) { status ->
            onAaaLoadingStatus(status)
        }
    }

    /**
     * Follows the same pattern as setUpAAA. The last dialog argument comes from
     * MetaDataUtil.isCobb2Eligible on the order metadata, and loading goes through
     * onCobbLoadingStatus.
     */
    private fun setUpCobb() {
        CobbDialogFragment.newInstance(
            TargetOfferTypes.FLOW,
            placeOrderTrackerInfo!!.orderDto.pulseOrderGUID,
            placeOrderTrackerInfo.orderDto.email,
            MetaDataUtil.isCobb2Eligible(placeOrderTrackerInfo.orderDto.metaData)
        ).show(activity.supportFragmentManager, "CobbDialogFragment")
        targetOffersViewModel.targetOfferTypes.observe(activity, Observer { types ->
            CobbDialogFragment.newInstance(
                types!!,
                placeOrderTrackerInfo.orderDto.pulseOrderGUID,
                placeOrderTrackerInfo.orderDto.email,
                MetaDataUtil.isCobb2Eligible(placeOrderTrackerInfo.orderDto.metaData)
            ).show(activity.supportFragmentManager, "CobbDialogFragment")
        })
        targetOffersViewModel.aaaCobbLoading.observe(activity, Observer { status ->
            onCobbLoadingStatus(status)
        })
    }

    /**
     * Observes the loyalty enrollment started by showActivateLoyalty. SUCCESS goes on to claim the
     * offer, WARNING asks for sign-in and then activation again, and every other non-progress
     * status shows the activation error alert.
     */
    private fun onEmergencyPizzaLoadingStatus(status: LoadingDataStatus) {
        when (status) {
            LoadingDataStatus.SUCCESS -> {
                activity.hideLoading()
                claimEmergencyPizza()
            }

            LoadingDataStatus.WARNING -> {
                activity.hideLoading()
                popUpLogin(claimOffer = false)
            }

            LoadingDataStatus.IN_PROGRESS -> {
                activity.showLoading()
            }

            else -> {
                activity.hideLoading()
                activity.generateSimpleAlertDialog(AlertType.LOYALTY_PROFILED_USER_ACTIVATE_ERROR)
                    .show(activity.supportFragmentManager)
            }
        }
    }

    private fun findEmergencyPizzaImageView() = activity.findViewById<ImageView>(R.id.emerg)

    /**
     * SUCCESS always swaps in the post-claim banner. The dialog also needs a customer who did not
     * just come from account creation, the remote flag, and a non-null offer captured from the
     * offer result. Failure and any other status show the generic error alert.
     */
    private fun onEmergencyPizzaClaimLoadingStatus(
        status: LoadingDataStatus,
        claimedOfferToDisplay: OfferToDisplay?,
    ) {
        when (status) {
            LoadingDataStatus.SUCCESS -> {
                activity.hideLoading()
                showEmergencyPizzaPostClaimBanner()
                if (isNewAccount.not() && Factory.remoteConfiguration
                        .isFeatureEnabled(ConfigKey.EMERGENCY_PIZZA_TRACKER_POST_CLAIM)
                ) {
                    claimedOfferToDisplay?.let {
                        showEmergencyPizzaDialog(offerToDisplay = it, isPostClaim = true)
                    }
                }
            }
            LoadingDataStatus.IN_PROGRESS -> {
                activity.showLoading()
            }
            else -> {
                activity.hideLoading()
                activity.generateSimpleAlertDialog(AlertType.GENERIC_ERROR)
                    .show(activity.supportFragmentManager)
            }
        }
    }

    /**
     * On success the analytics group is set to the experiment value; on failure or any other
     * non-progress result it is set to the control value. The callback is called even with null,
     * which clears an earlier captured offer.
     */
    private fun onEmergencyPizzaOfferResult(
        emergencyPizzaOfferStatus: Result<OfferResponse?>,
        setClaimedOfferToDisplay: (OfferToDisplay?) -> Unit
    ) {
        when (emergencyPizzaOfferStatus) {
            is Result.OnSuccess -> {
                activity.hideLoading()
                with(Factory.remoteConfiguration) {
                    StringDataDivisor.updateDigitalWalletGroupToAnalyticsEvents(EMG_EXP_B)
                }
                // Takes the first offer only. A null value, a null list or an empty list gives no
                // offer, and then no banner or dialog is shown.
                val offerToDisplay = emergencyPizzaOfferStatus.value?.offersToDisplay?.firstOrNull()
                setClaimedOfferToDisplay(offerToDisplay)
                offerToDisplay?.let {
                    showEmergencyPizzaPreClaimBanner(it)
                    if (Factory.remoteConfiguration
                            .isFeatureEnabled(ConfigKey.EMERGENCY_PIZZA_TRACKER_PRE_CLAIM)
                    ) {
                        // Only the offer is passed, so this pre-claim dialog gets isPostClaim
                        // false and the default isAutoClaim true.
                        showEmergencyPizzaDialog(offerToDisplay = it)
                    }
                }
            }
            is Result.InProgress -> {
                activity.showLoading()
            }
            else -> {
                activity.hideLoading()
                with(Factory.remoteConfiguration) {
                    StringDataDivisor.updateDigitalWalletGroupToAnalyticsEvents(EMG_CTRL)
                }
            }
        }
    }

    /**
     * Tapping the pre-claim banner starts the claim decision in handleClaimEmergencyPizza for this
     * offer.
     */
    private fun showEmergencyPizzaPreClaimBanner(emergencyPizzaOfferToDisplay: OfferToDisplay) {
        emergencyPizzaImageView.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.img_emergencypizza_tracker_preclaim_banner
            )
        )
        emergencyPizzaImageView.setOnClickListener {
            claimEmergencyPizzaOffer(emergencyPizzaOfferToDisplay)
        }
        emergencyPizzaImageView.setViewVisible()
    }

    /**
     * Replaces the image and the click listener on the same view, so after a claim a tap opens the
     * wallet instead of claiming again.
     */
    private fun showEmergencyPizzaPostClaimBanner() {
        emergencyPizzaImageView.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.img_emergencypizza_tracker_postclaim_banner
            )
        )
        emergencyPizzaImageView.setOnClickListener {
            goToDigitalWallet()
        }
        emergencyPizzaImageView.setViewVisible()
    }

    /**
     * The banner tap and the dialog claim differ only in analytics labels; both lead to
     * handleClaimEmergencyPizza.
     */
    private fun claimEmergencyPizzaOffer(emergencyPizzaOfferToDisplay: OfferToDisplay) {
        Analytics.trackProductSelected("Order Confirmation", "Emergency Pizza Claimed")
        handleClaimEmergencyPizza(emergencyPizzaOfferToDisplay)
    }

    private fun claimEmergencyPizzaOfferFromDialog(emergencyPizzaOfferToDisplay: OfferToDisplay) {
        Analytics.trackProductSelected("EMGClaimPopup", "Save to My Deals & Rewards")
        handleClaimEmergencyPizza(emergencyPizzaOfferToDisplay)
    }

    /**
     * Finishes the tracker after starting the home screen, so back navigation does not return
     * here. goToDigitalWalletFromDialog differs only in its analytics labels.
     */
    private fun goToDigitalWallet() {
        Analytics.trackProductSelected("Order Confirmation", "Take Me There")
        HomeActivity.openActivityEmgPizza(activity)
        activity.finish()
    }

    private fun goToDigitalWalletFromDialog() {
        Analytics.trackProductSelected("EMGClaimPopup", "Take Me There PU")
        HomeActivity.openActivityEmgPizza(activity)
        activity.finish()
    }

    /**
     * The offer id must contain "EMG2", or a generic error is shown. Example: a guest whose
     * metadata holds isProfiledCustomer "true" and isLoyaltyCustomer "true" matches none of the
     * inner branches and falls through to sign-in with claimOffer true. Null metadata also falls
     * through.
     */
    private fun handleClaimEmergencyPizza(offerToDisplay: OfferToDisplay) {
        if (StringUtil.contains(offerToDisplay.id, "EMG2")) {
            offerToDisplay.metaData?.let { metaData ->
                if (CustomerUtil.isProfiledCustomer(session)
                    && DominosSDK.getManagerFactory().getCustomerManager(session).isCustomerEnrolledInLoyalty
                ) {
                    claimEmergencyPizza()
                    return
                } else if (metaData.thisKeyIsFalse(EMERGENCY_PIZZA_IS_PROFILED_KEY)) {
                    // Outcomes of this launch come back through
                    // handleDelayedAccountActivityResult, which either claims at once or sets
                    // isAccountCreated.
                    launchDelayedAccountCreation.launch(
                        DelayedAccountCreationActivity.getDelayedAccountIntent(
                            activity,
                            placeOrderTrackerInfo!!
                        )
                    )
                    return
                } else if (isAccountCreated || metaData.thisKeyIsFalse(
                        EMERGENCY_PIZZA_IS_LOYALTY_KEY
                    )
                ) {
                    if (CustomerUtil.isProfiledCustomer(session)) {
                        showActivateLoyalty()
                    } else {
                        popUpLogin(claimOffer = false)
                    }
                    return
                }
            }
            if (CustomerUtil.isProfiledCustomer(session)) {
                claimEmergencyPizza()
            } else {
                popUpLogin(claimOffer = true)
            }
        } else {
            activity.generateSimpleAlertDialog(AlertType.GENERIC_ERROR)
                .show(activity.supportFragmentManager)
        }
    }

    /**
     * True only when the key is present and its value equals "False" in any letter case. A missing
     * key or a value such as "no" gives false.
     */
    private fun Map<String, String>.thisKeyIsFalse(key: String) =
        this.containsKey(key) && this[key].equals("False", true)

    /**
     * claimOffer chooses what follows a successful sign-in: claim at once, or activate loyalty
     * first. Sign-out, guest and cancel callbacks do nothing.
     */
    private fun popUpLogin(claimOffer: Boolean) {
        LoginDialogFragment.newInstanceEmgPizza(
            activity.getString(R.string.emergency_pizza_disclaimer),
            false,
            false,
            placeOrderTrackerInfo!!.orderDto.email,
            object : LoginDialogFragment.OnActionListener {
                override fun onSignOut() { /* Do nothing */
                }
                override fun onContinueAsGuest() { /* Do nothing */
                }
                override fun onCanceled() { /* Do nothing */
                }
                override fun onLoginSuccess() {
                    if (claimOffer) {
                        claimEmergencyPizza()
                    } else {
                        showActivateLoyalty()
                    }
                }
                override fun onLoginFailed() {
                    activity.generateSimpleAlertDialog(AlertType.SIGN_IN_FAILURE)
                        .show(activity.supportFragmentManager)
                }
            }
        ).show(activity.supportFragmentManager)
    }

    /**
     * Any result from the activation dialog starts enrollment, whatever its bundle holds. The cast
     * assumes a signed-in AuthorizedCustomer, and the outcome arrives through enrollLoyaltyStatus
     * into onEmergencyPizzaLoadingStatus.
     */
    private fun showActivateLoyalty() {
        activity.supportFragmentManager.setFragmentResultListener(
            "EmergencyPizzaActivateLoyaltyDialog",
            activity
        ) { _, _ ->
            targetOffersViewModel.enrollCustomerInLoyalty(
                CustomerAgent.getCustomer(session) as AuthorizedCustomer,
                session
            )
        }
        EmergencyPizzaActivateLoyaltyDialog.newInstance()
            .show(activity.supportFragmentManager, "EmergencyPizzaActivateLoyaltyDialog")
    }

    /**
     * isAutoClaim is true unless a caller passes false, and no caller in this class does.
     */
    private fun showEmergencyPizzaDialog(
        offerToDisplay: OfferToDisplay? = null,
        isPostClaim: Boolean = false,
        isAutoClaim: Boolean = true,
    ) {
        EmergencyPizzaDialogFragment.newInstance(offerToDisplay, isPostClaim, isAutoClaim)
            .show(activity.supportFragmentManager, "EmergencyPizzaDialogFragment")
    }

    /**
     * The listener is registered before the dialog is shown. Any result it returns opens the
     * rewards section of the profile.
     */
    private fun showLoyaltyNewProfileDialog() {
        activity.supportFragmentManager.setFragmentResultListener(
            "LoyaltyDelayedAccountCreationDialogFragment",
            activity,
            ::onLoyaltyProfileResult
        )
        LoyaltyDelayedAccountCreationDialogFragment.newInstance()
            .show(
                activity.supportFragmentManager,
                "LoyaltyDelayedAccountCreationDialogFragment"
            )
    }

    private fun onLoyaltyProfileResult(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        Result: Bundle
    ) {
        // The bundle contents are ignored; only the arrival of a result matters.
        activity.startActivity(
            ProfileActivity.IntentBuilder(activity)
                .navigateToRewards()
                .build()
        )
    }

    /**
     * Assumes a signed-in AuthorizedCustomer; any other customer type makes the cast throw. Unlike
     * the eligibility check, this request sends the customer id and sets sendForAnalytics to true.
     */
    private fun claimEmergencyPizza() {
        // Assumes a signed-in AuthorizedCustomer; any other customer type makes the cast throw.
        // Unlike the eligibility check, this request sends the customer id and sets
        // sendForAnalytics to true.
        val customer = CustomerAgent.getCustomer(session) as AuthorizedCustomer
        val customerAttributes = CustomerAttributes(
            ecommCustomerId = customer.customerId,
            email = customer.email,
        )
        val orderAttributes = OrderAttributes(
            orderState = OrderState(
                ecommOrderId = placeOrderTrackerInfo!!.orderDto.orderId,
                pulseOrderGuid = placeOrderTrackerInfo.orderDto.pulseOrderGUID
            )
        )
        val getOfferRequest = GetOfferRequest(
            customerAttributes = customerAttributes,
            orderAttributes = orderAttributes,
            sendForAnalytics = true
        )
        // Uses the customer's OAuth token and the fixed promo code. The result arrives through
        // claimEmergencyPizzaOfferResponse into onEmergencyPizzaClaimLoadingStatus.
        targetOffersViewModel.claimEmergencyPizza(
            session,
            customer.oauthToken,
            EMERGENCY_PIZZA_EMG_PROMO_CODE,
            getOfferRequest,
        )
    }

    private fun getYouTipWeTipTrackerView(): YouTipWeTipTrackerView {
        return YouTipWeTipTrackerView(activity)
    }

    private fun createCarryoutTipsTrackerTileView(): CarryoutTipsTrackerTileView {
        return CarryoutTipsTrackerTileView(activity)
    }

    /**
     * Receives the result of the delayed account creation launched from handleClaimEmergencyPizza.
     * RESULT_OK claims the offer straight away and sets isNewAccount, so the post-claim dialog is
     * not shown on top of that flow. RESULT_DELAYED_ACCOUNT_NO_LOYALTY only records that an
     * account exists; the next claim attempt then takes the activate-loyalty branch instead of
     * relaunching account creation. Any other code changes nothing.
     */
    fun handleDelayedAccountActivityResult(result: ActivityResult) {
        // Receives the result of the delayed account creation launched from
        // handleClaimEmergencyPizza. RESULT_OK claims the offer straight away and sets
        // isNewAccount, so the post-claim dialog is not shown on top of that flow.
        // RESULT_DELAYED_ACCOUNT_NO_LOYALTY only records that an account exists. Any other code
        // changes nothing.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                isNewAccount = true
                claimEmergencyPizza()
            }
            // the delayed account flow created an account without claiming the offer
            ActivityConstant.RESULT_DELAYED_ACCOUNT_NO_LOYALTY -> isAccountCreated = true
        }
    }

    companion object {
        /**
         * The first two keys are looked up in the offer metadata map by thisKeyIsFalse. The two
         * group values set the analytics group for the offer-result outcomes.
         */
        private const val EMERGENCY_PIZZA_IS_PROFILED_KEY = "isProfiledCustomer"
        private const val EMERGENCY_PIZZA_IS_LOYALTY_KEY = "isLoyaltyCustomer"
        private const val EMERGENCY_PIZZA_EMG_PROMO_CODE = "emgpromocode"
        private const val EMERGENCY_PIZZA_EMG_PROGRAM = "emgeligibility"
        private const val EMG_CTRL = "EMG_CTRL"
        private const val EMG_EXP_B = "EMG_EXPB"
        private const val YOU_TIP_WE_TIP_URL = "https://app.example/youtipwetip"
    }

}
