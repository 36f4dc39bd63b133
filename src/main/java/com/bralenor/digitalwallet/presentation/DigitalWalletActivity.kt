/*
 * Shows the digital wallet feed in a RecyclerView and turns view-model state into screens, dialogs
 * and scroll effects. onAfterViews attaches three observers and then asks DigitalWalletViewModel
 * to build the feed from the intent extras and to load the header badge counts. Each non-empty
 * feed emission rebuilds the list adapter and may show the section header. Effect emissions go to
 * one of two runEffect overloads, which route to navigation, login dialogs, error alerts or a
 * delayed scroll-and-highlight. Many routes start another activity and then call finish, so the
 * wallet is not left in the back stack.
 */
package com.bralenor.digitalwallet.presentation

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.activities.ClaimPointsWebActivity
import com.bralenor.activities.ProfileActivity
import com.bralenor.activities.TextWebActivity
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.coupon.homecoupon.HomeCouponFlowActivity
import com.bralenor.deeplink.DeepLinkHelper
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.deeplink.DeepLinkNavigateToLocalCouponsAction
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.digitalwallet.adapter.DigitalWalletAdapter
import com.bralenor.digitalwallet.components.DigitalWalletSectionViewContext
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState
import com.bralenor.digitalwallet.model.loyalty.claimpoints.DigitalWalletLoyaltyClaimPointsState
import com.bralenor.digitalwallet.model.loyalty.claimpoints.DigitalWalletOpenLoyaltyEnrollmentScreen
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltyProductsOpenTerms
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletLoyaltyRedeemError
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletRedeemSuccess
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletRedeemSuccessBypass
import com.bralenor.digitalwallet.model.section.DigitalWalletSectionVO
import com.bralenor.digitalwallet.model.state.DigitalWalletCouponState
import com.bralenor.digitalwallet.model.state.DigitalWalletHighlightOfferState
import com.bralenor.digitalwallet.model.state.DigitalWalletOpenMenuScreenState
import com.bralenor.digitalwallet.model.state.DigitalWalletState
import com.bralenor.digitalwallet.model.state.DigitalWalletUpdateHeaderBadgeCounts
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.highlightVibrating
import com.bralenor.utils.smoothScrollTo
import com.vallerel.R
import com.vallerel.databinding.DigitalWalletBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DigitalWalletActivity : SessionBaseActivity() {

    /**
     * Scoped to this activity through viewModels, so it survives configuration changes; it is
     * public only so tests can reach it.
     */
    @VisibleForTesting
    val viewModel by viewModels<DigitalWalletViewModel>()

    /**
     * Inflated on first access, which happens in setContentView below; every later binding access
     * reuses that same instance.
     */
    private val binding: DigitalWalletBinding by lazy {
        DigitalWalletBinding.inflate(layoutInflater)
    }

    /**
     * The observers are attached before buildFeed and updateBadgeCounts are called, and those two
     * calls are what trigger the first feed and effect emissions.
     */
    override fun onAfterViews() {
        setContentView(binding.root)
        setUpToolBar(R.drawable.close_icon)
        observeFeed()
        observeLoyaltyEffects()
        observeWalletEffects()

        // The elvis default covers both a null intent and missing extras; the offer id stays null
        // when its extra is absent.
        val shouldScrollDown = intent?.extras?.getBoolean(SCROLL_DOWN_EMERGENCY_PIZZA, false) ?: false
        val scrollOfferId = intent?.extras?.getString(SCROLL_DOWN_OFFER_ID)

        viewModel.buildFeed(
            session = session,
            highlightEmergencyPizza = shouldScrollDown,
            highlightOfferId = scrollOfferId
        )
        viewModel.updateBadgeCounts(session)
    }

    // State observers

    private fun observeFeed() =
        lifecycleScope.launch {
            // repeatOnLifecycle(CREATED) keeps collecting from creation until destroy, including
            // while the activity is stopped, and cancels the collector on destroy.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.feedState.collect { digitalWalletFeedElements ->
                    if (digitalWalletFeedElements.isNotEmpty()) {
                        setupFeed(digitalWalletFeedElements)
                        setupSection(digitalWalletFeedElements)
                    }
                }
            }
        }

    /**
     * The function reference resolves to the DigitalWalletLoyaltyState overload of runEffect from
     * the LiveData's element type.
     */
    private fun observeLoyaltyEffects() =
        viewModel.loyaltyState.observe(this, ::runEffect)

    /**
     * The cast selects the DigitalWalletState overload; a value of any other type throws
     * ClassCastException at the cast.
     */
    private fun observeWalletEffects() =
        viewModel.walletState.observe(this) { runEffect(it as DigitalWalletState) }

    // Effects

    private fun runEffect(effect: DigitalWalletLoyaltyState) =
        when (effect) {
            is DigitalWalletLoyaltyClaimPointsState -> goToClaimPointsPage()
            is DigitalWalletRedeemSuccess -> successRedemption(effect.coupon)
            is DigitalWalletRedeemSuccessBypass -> successRedemptionBypass(effect.coupon)
            is DigitalWalletLoyaltyRedeemError -> showLoyaltyRedemptionError(effect)
            is DigitalWalletOpenLoyaltyEnrollmentScreen -> {
                // Enrollment opens the rewards part of the profile and closes the wallet. Any
                // loyalty state not matched above falls to the else branch, which shows the login
                // dialog and retries claiming points only after a successful login.
                goToLoyaltyPage()
                finish()
            }
            is DigitalWalletLoyaltyProductsOpenTerms -> showHtml(effect.url)
            else -> popLoginDialog { viewModel.claimLoyaltyPoints(session) }
        }

    /**
     * This when is an expression with no else branch, so the compiler requires it to cover every
     * DigitalWalletState subtype; a new subtype needs a branch here.
     */
    private fun runEffect(effect: DigitalWalletState) =
        when (effect) {
            is DigitalWalletCouponState.OpenCouponScreen -> openCouponScreen()
            is DigitalWalletCouponState.OpenCouponScreenByHomeFlow -> openCouponScreenByHomeFlow()
            is DigitalWalletCouponState.ApplyCoupon -> applyCoupon(effect.promoCode)
            is DigitalWalletCouponState.ApplyCouponBypass -> applyCouponBypass(effect.promoCode)
            is DigitalWalletCouponState.OpenPizzaProfileScreen -> openPizzaProfileScreen(effect.isLogged)
            is DigitalWalletHighlightOfferState -> highlightOffer(binding.recyclerView, effect.position)
            is DigitalWalletOpenMenuScreenState -> openMenuScreen()
            is DigitalWalletUpdateHeaderBadgeCounts -> updateHeaderBadgeCounts(effect.rewardsCount, effect.dealsCount)
        }

    // Renders

    @VisibleForTesting
    fun setupFeed(digitalWalletFeedElements: List<DigitalWalletFeedElement>) {
        // Every emission installs a new layout manager and adapter, so the list is fully rebuilt
        // rather than diffed.
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = DigitalWalletAdapter(this, digitalWalletFeedElements)
        binding.progressBar.visibility = View.GONE

        // with brings the view model's highlightOffers extension into scope so it can be called on
        // the feed list.
        with(viewModel) { digitalWalletFeedElements.highlightOffers() }
    }

    @VisibleForTesting
    fun setupSection(digitalWalletFeedElements: List<DigitalWalletFeedElement>) {
        // Render the section header only when the feed holds at least two sections
        if (digitalWalletFeedElements.count { data -> data is DigitalWalletSectionVO } >= 2) {
            // With fewer than two section elements nothing here runs. The header keeps whatever
            // visibility it already had, because no branch sets it back to GONE.
            val digitalWallet = binding.digitalWallet
            digitalWallet.visibility = View.VISIBLE
            val recyclerView = binding.recyclerView
            digitalWallet.bind(
                DigitalWalletSectionViewContext(
                    feed = digitalWalletFeedElements,
                    feedRecycler = recyclerView
                )
            )
        }
    }

    // Effects

    private fun highlightOffer(recyclerView: RecyclerView, offerPosition: Int) {
        // The scroll waits for the next global layout, so the new adapter's items are laid out
        // before scrolling.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The coroutine runs in lifecycleScope, so the delayed scroll is cancelled if
                    // the activity is destroyed during the 500 ms wait.
                    lifecycleScope.launch {
                        // Short delay before scrolling to the offer
                        delay(500)
                        scrollAndHighlight(recyclerView, offerPosition)
                    }
                    // The listener removes itself on its first callback, before the delayed scroll
                    // runs, so one effect yields one scroll even when layouts repeat.
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    /**
     * From an offer effect the full sequence is layout, 500 ms, smooth scroll, then 800 ms more
     * before the item is highlighted.
     */
    @VisibleForTesting
    fun scrollAndHighlight(recyclerView: RecyclerView, position: Int) =
        recyclerView.smoothScrollTo(position) {
            lifecycleScope.launch {
                // Threshold to wait for showing the highlight effect after the scroll
                delay(800)
                // findViewHolderForAdapterPosition returns null when that item is not currently
                // laid out; in that case no highlight is shown.
                recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.also { view ->
                    highlightVibrating(view, 40f, 700)
                }
            }
        }

    /**
     * The menu opens in the cart activity, and finish removes the wallet so Back does not return
     * to it.
     */
    private fun openMenuScreen() {
        CartMainActivity.openWithMenuScreen(this)
        finish()
    }

    /**
     * Logged-in users go straight to the profile. Others see the login dialog, and the profile
     * opens only on onLoginSuccess.
     */
    private fun openPizzaProfileScreen(isLogged: Boolean) =
        if (isLogged) openPizzaProfileScreen()
        else popLoginDialog { openPizzaProfileScreen() }

    private fun openPizzaProfileScreen() {
        startActivity(Intent(this, ProfileActivity::class.java))
        finish()
    }

    /**
     * A null promo code skips the deep-link setup, but the new-order screen still opens and the
     * wallet still finishes.
     */
    private fun applyCoupon(promoCode: String?) {
        if (promoCode != null) {
            DeepLinkManager
                .getInstance()
                .setUpAndExecute(promoCode, DeepLinkManager.CouponDeeplinkFrom.PROFILE, null)
        }
        HomeActivity.openActivityNewOrder(this, true, true)
        finish()
    }

    /**
     * The deep-link action list is cleared only when no action is pending. Unlike applyCoupon,
     * this path does not finish the wallet.
     */
    private fun applyCouponBypass(promoCode: String) {
        with(DeepLinkManager.getInstance()) {
            if (!containsPendingAction()) clearActionList()
        }
        DeepLinkHelper.addCouponToOrderAndNavigate(this, promoCode)
    }

    private fun openCouponScreen() =
        DeepLinkNavigateToLocalCouponsAction().execute(this)

    private fun openCouponScreenByHomeFlow() =
        HomeCouponFlowActivity.openActivity(this)

    /**
     * The claim page URL is the configured root URL plus a fixed path. The wallet stays open
     * underneath the web page.
     */
    private fun goToClaimPointsPage() {
        val intent = ClaimPointsWebActivity.IntentBuilder(this)
            .putTitle(getString(R.string.pizza_tracker_claim_rewards_title))
            .putUrl("${ConfigProvider.getRootURL()}en/pages/customer/#/customer/claim-rewards/?utm_source=Android")
            .build()

        this.startActivity(intent!!)
    }

    /**
     * Paired with the finish call in the enrollment branch, so the rewards page replaces the
     * wallet.
     */
    private fun goToLoyaltyPage() {
        val intent = ProfileActivity.IntentBuilder(this)
            .navigateToRewards()
            .build()

        this.startActivity(intent)
    }

    // Dialogs

    @VisibleForTesting
    private fun popLoginDialog(onLogged: () -> Unit) {
        val loginDialogFragment = LoginDialogFragment.newInstance(
            null,
            null,
            false,
            false,
            object : LoginDialogFragment.OnActionListener {
                // Only a successful login runs the deferred action. Continuing as guest, signing
                // out or cancelling does nothing, so the pending action is dropped.
                override fun onLoginSuccess() = onLogged()

                override fun onContinueAsGuest() {}

                override fun onSignOut() {}

                override fun onCanceled() {}

                // A failed login shows a sign-in failure alert over this activity and does not
                // retry.
                override fun onLoginFailed() {
                    generateSimpleAlertDialog(AlertType.SIGN_IN_FAILURE)
                        .show(supportFragmentManager)
                }
            }
        )

        // Container id 0 adds the dialog fragment without placing it in a view.
        // commitAllowingStateLoss lets the commit run after state is saved, at the cost of losing
        // it on restore.
        supportFragmentManager
            .beginTransaction()
            .add(0, loginDialogFragment, "LoginDialogFragment")
            .commitAllowingStateLoss()
    }

    /**
     * The two parts are independent: analytics are tracked only when sAnalytics is non-null, and
     * an alert shows only when alertType is non-null. Passing neither does nothing.
     */
    private fun runAlertErrorEffects(sAnalytics: String? = null, alertType: AlertType? = null, extraInfo: String? = null) {
        sAnalytics
            ?.also { analytics ->
                Analytics.trackError(
                    AnalyticsUtil.getPageName(analytics.javaClass.simpleName),
                    analytics
                )
            }
        alertType
            ?.also { type ->
                generateSimpleAlertDialog(type, extraInfo)
                    .show(supportFragmentManager)
            }
    }

    private fun redemptionLimitDialog(error: DigitalWalletLoyaltyRedeemError.RedemptionLimitViolated) {
        // With a null alertType neither the dialog nor the open-modal analytics fire. Dismiss
        // analytics fire from the dialog's dismiss listener.
        error.alertType?.also { alertType ->
            error.openModalAnalytics()
            generateSimpleAlertDialog(alertType)
                .setDismissListener { error.dismissModalAnalytics() }
                .show(supportFragmentManager)
        }
    }

    // Loyalty Redemption

    private fun successRedemption(coupon: Coupon) {
        // The redemption is recorded first, then the new-order screen opens without finishing the
        // wallet.
        viewModel.setLoyaltyProductRedemption(session, coupon)
        HomeActivity.openActivityNewOrder(this, true)
    }

    private fun successRedemptionBypass(coupon: Coupon) {
        // The bypass variant opens the cart with clear-top and finishes, so no wallet stays
        // behind.
        viewModel.setLoyaltyProductRedemption(session, coupon)
        CartMainActivity.openWithClearTop(this)
        finish()
    }

    /**
     * When customer auth is required, a successful login retries the redemption with the same
     * coupon code. A coupon-limit error passes limitPerOrder as the alert's extra text.
     */
    private fun showLoyaltyRedemptionError(error: DigitalWalletLoyaltyRedeemError) =
        when (error) {
            is DigitalWalletLoyaltyRedeemError.CustomerAuthRequired ->
                popLoginDialog { viewModel.redeemLoyalty(session, error.coupon.code) }
            is DigitalWalletLoyaltyRedeemError.RedemptionLimitViolated -> redemptionLimitDialog(error)
            is DigitalWalletLoyaltyRedeemError.RedemptionCouponLimit ->
                runAlertErrorEffects(error.analytics, error.alertType, error.limitPerOrder)
            else -> runAlertErrorEffects(error.analytics, error.alertType)
        }

    // Render Loyalty Terms

    private fun showHtml(url: String) =
        TextWebActivity.openActivity(this, HttpUtil.getLocalizedUrl(url))

    /**
     * Null counts are passed through unchanged to showBadges.
     */
    private fun updateHeaderBadgeCounts(rewardsCount: Int?, dealsCount: Int?) =
        binding.digitalWallet.showBadges(rewardsCount, dealsCount)

    companion object {

        // Intent extra keys that are read back in onAfterViews.
        private const val SCROLL_DOWN_OFFER_ID = "SCROLL_DOWN_OFFER_ID"
        private const val SCROLL_DOWN_EMERGENCY_PIZZA = "SCROLL_DOWN_EMERGENCY_PIZZA"

        // The flag is written only when true. When it is absent, onAfterViews reads false, so both
        // cases behave the same.
        fun startDigitalWalletActivity(context: Context, shouldScrollDown: Boolean = false) {
            val intent = Intent(context, DigitalWalletActivity::class.java)
            if (shouldScrollDown) {
                intent.putExtra(SCROLL_DOWN_EMERGENCY_PIZZA, true)
            }
            context.startActivity(intent)
        }

        // An empty id adds no extras, so the wallet opens with no highlight. A non-empty id also
        // sets the emergency flag to false explicitly.
        fun startDigitalWalletActivity(context: Context, scrollOfferId: String) {
            val intent = Intent(context, DigitalWalletActivity::class.java)
            if (scrollOfferId.isNotEmpty()) {
                intent.putExtra(SCROLL_DOWN_OFFER_ID, scrollOfferId)
                intent.putExtra(SCROLL_DOWN_EMERGENCY_PIZZA, false)
            }
            context.startActivity(intent)
        }
    }
}
